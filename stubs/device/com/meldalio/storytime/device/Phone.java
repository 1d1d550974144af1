/*
 * Stand-in for the phone the app runs on: under Robolectric it keeps the activity stack (starts,
 * finishes, results), runs started services, lets time pass on the main looper, and finds, taps
 * and types into views the way a person would. Used by the `./start app` launcher and the tests.
 */
package com.meldalio.storytime.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    private static final long STEP_MILLIS = 50;
    private static final int MEDIA_MILLIS = 3000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    private final Set<String> deniedOnce = new HashSet<>();

    public Phone() {
        AndroidKeyStoreProvider.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setScreenLock(true);
        PhoneContacts.install(app);
        // Every media source reports 3000 ms here, whatever the file holds; a phone reads the real
        // length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MILLIS, 0));
        startContentProviders();
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric on first use. */
    private void startContentProviders() {
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Sets whether the device has a screen lock (PIN, pattern or password). */
    public void setScreenLock(boolean secure) {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(secure);
        shadowOf(keyguard).setIsKeyguardSecure(secure);
    }

    /** Starts the manifest's LAUNCHER activity, as tapping the app's icon does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Runs what is due now: main looper tasks, started activities and services, finishes. */
    public void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) {
                return;
            }
        }
    }

    /** Lets the given time pass, in real time, so network answers and pushes can arrive. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            settle();
        }
    }

    /** Moves the main looper's clock on by the given time at once, running what falls due. */
    public void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Waits up to the given time until the current activity is of the given class. */
    public boolean waitForActivity(Class<? extends Activity> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(current()) && System.currentTimeMillis() < end) {
            waitFor(STEP_MILLIS);
        }
        return type.isInstance(current());
    }

    /** Waits up to the given time until a visible view shows the given text. */
    public View waitForText(String text, long millis) {
        long end = System.currentTimeMillis() + millis;
        View view = find(text);
        while (view == null && System.currentTimeMillis() < end) {
            waitFor(STEP_MILLIS);
            view = find(text);
        }
        return view;
    }

    private boolean step() {
        boolean changed = false;
        for (ShadowActivity.IntentForResult started : startedActivities()) {
            startFromIntent(started.intent, started.requestCode);
            changed = true;
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            runService(service);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().isFinishing()) {
                finish(i);
                changed = true;
            }
        }
        return changed;
    }

    /** The activities started since the last look, oldest first, with their request codes. */
    private List<ShadowActivity.IntentForResult> startedActivities() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        shadowOf(app).clearNextStartedActivities();
        return started;
    }

    private void startFromIntent(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the permission dialog: see permissionsAsked and answerPermissions
        }
        Class<? extends Activity> type = activityClass(intent);
        if (type == null && Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && requestCode >= 0) {
            pickFromGallery(requestCode);
            return;
        }
        if (type == null) {
            System.out.println("(no activity on this phone handles " + intent + ")");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (type.isInstance(stack.get(i).activity())) {
                    while (stack.size() > i + 1) {
                        destroy(stack.remove(stack.size() - 1));
                    }
                    Screen top = stack.get(i);
                    // This differs from Android: for a standard activity without
                    // FLAG_ACTIVITY_SINGLE_TOP, Android finishes the old instance and creates a
                    // new one. Here the old instance is kept and gets the intent through
                    // onNewIntent.
                    top.controller.newIntent(intent);
                    top.controller.restart().resume();
                    return;
                }
            }
        }
        start(intent, requestCode);
    }

    /**
     * The gallery's answer to a request for a file: the picture in the system property
     * storytime.device.picture (a path), or a cancel when the phone holds none.
     */
    private void pickFromGallery(int requestCode) {
        String picture = System.getProperty("storytime.device.picture");
        Intent data = picture == null ? null : new Intent().setData(Uri.fromFile(new File(picture)));
        shadowOf(current()).callOnActivityResult(requestCode,
                data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type = activityClass(intent);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Screen(controller, requestCode));
    }

    private void finish(int index) {
        Screen screen = stack.remove(index);
        ShadowActivity shadow = shadowOf(screen.activity());
        destroy(screen);
        if (index == stack.size() && !stack.isEmpty()) {
            Screen top = stack.get(stack.size() - 1);
            if (screen.requestCode >= 0) {
                shadowOf(top.activity()).callOnActivityResult(screen.requestCode,
                        shadow.getResultCode(), shadow.getResultIntent());
            }
            top.controller.restart().resume();
        }
    }

    private void destroy(Screen screen) {
        try {
            screen.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // An activity that was already paused or stopped can't be paused again.
            try {
                screen.controller.destroy();
            } catch (RuntimeException ignored) {
                // Already destroyed.
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // An intent that resolves to another app reaches no activity here, where a phone would
            // open that app.
            if (info == null || info.activityInfo == null
                    || !app.getPackageName().equals(info.activityInfo.packageName)
                    && !info.activityInfo.name.startsWith(Phone.class.getPackage().getName())) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                return;
            }
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
            // Each start builds a new service with start id 1 and never destroys it. On a phone, a
            // running service is reused, start ids count up, and stopSelf ends it.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println("(no service " + component.getClassName() + ")");
        }
    }

    /** The window a person sees on top: a showing dialog, else the current activity. */
    public View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = current();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** Finds a visible view by id name (e.g. "login_button") or else by its text. */
    public View find(String idOrText) {
        View root = topWindow();
        if (root == null) {
            return null;
        }
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> views = new ArrayList<>();
        collect(root, views);
        if (id != 0) {
            for (View view : views) {
                if (view.getId() == id) {
                    return view;
                }
            }
        }
        View partial = null;
        for (View view : views) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                if (text.equalsIgnoreCase(idOrText)) {
                    return view;
                }
                if (partial == null && !idOrText.isEmpty()
                        && text.toLowerCase().contains(idOrText.toLowerCase())) {
                    partial = view;
                }
            }
        }
        return partial;
    }

    private static void collect(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps a view: its own click listener, its clickable parent's, or its list row's. */
    public boolean tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            return false;
        }
        tap(view);
        return true;
    }

    public void tap(View view) {
        View target = view;
        while (target != null) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                if (!target.hasOnClickListeners() && position != AdapterView.INVALID_POSITION) {
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    settle();
                    return;
                }
            }
            if (target.hasOnClickListeners() || target instanceof CompoundButton) {
                // performClick fires the listener even on a disabled view, which a finger on a
                // phone does not.
                target.performClick();
                settle();
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        view.performClick();
        settle();
    }

    /** Types text into a field found by id name or text, replacing what it held. */
    public boolean type(String idOrText, String text) {
        View view = find(idOrText);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // onBackPressed is called directly, so onKeyDown and dispatchKeyEvent never see a
            // KEYCODE_BACK press as they would on a phone.
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** The visible texts of the top window, a line each, with their view ids where they have one. */
    public List<String> texts() {
        List<String> lines = new ArrayList<>();
        View root = topWindow();
        if (root == null) {
            return lines;
        }
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            String id = idName(view);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                String text = textView.getText().toString().replace('\n', ' ').trim();
                if (text.isEmpty() && textView.getHint() != null) {
                    text = "(" + textView.getHint() + ")";
                }
                if (view instanceof CompoundButton) {
                    text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
                }
                if (!text.isEmpty() || id != null) {
                    lines.add((id == null ? "" : "#" + id + " ") + text);
                }
            } else if (id != null && view.hasOnClickListeners()) {
                lines.add("#" + id + " (" + view.getClass().getSimpleName() + ")");
            }
        }
        return lines;
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            View view = toasts.get(i).getView();
            String text = ShadowToast.getTextOfLatestToast();
            if (view instanceof TextView) {
                text = ((TextView) view).getText().toString();
            } else if (view != null) {
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) {
                    text = message.getText().toString();
                }
            }
            out.add(text);
        }
        toastsSeen = toasts.size();
        return out;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Adds an entry to the phone's contacts, as its owner does in the contacts app. */
    public void addContact(String name, String number) {
        PhoneContacts.add(app, name, number);
    }

    /** The permissions the current screen asks the person for and that are not answered yet. */
    public String[] permissionsAsked() {
        ShadowActivity.PermissionsRequest asked = current() == null ? null
                : shadowOf(current()).getLastRequestedPermission();
        return asked == null || asked == answered ? null : asked.requestedPermissions;
    }

    /**
     * Answers the current screen's permission request as the person does. A denied permission gets
     * a rationale the first time and none after a second denial (don't ask again).
     */
    public void answerPermissions(boolean allow) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(asked.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            for (String permission : asked.requestedPermissions) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission,
                        deniedOnce.add(permission));
            }
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        settle();
    }

    /** The posted notifications, each as "title: text". */
    public List<String> notifications() {
        List<String> out = new ArrayList<>();
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            out.add(describe(posted.getNotification()));
        }
        return out;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String describe(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** Taps the first posted notification whose title or text holds the given text. */
    public boolean openNotification(String text) {
        NotificationManager manager = notificationManager();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (describe(notification).contains(text)) {
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    return false;
                }
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                settle();
                return true;
            }
        }
        return false;
    }

    /** Pulls the given view down from its top with a finger, as for pull to refresh. */
    public boolean pull(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            return false;
        }
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE,
                    x, 1 + i * view.getHeight() / 12f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP,
                x, 1 + 10 * view.getHeight() / 12f, 0));
        for (int i = 0; i < 3; i++) {
            waitFor(400);
            endAnimations(view);
        }
        return true;
    }

    /**
     * Tells the views whose last animation has run its course that it ended, as the frame drawn at
     * its end does on a phone (Robolectric runs view animations without drawing).
     */
    private static void endAnimations(View view) {
        List<Animation> started = shadowOf(view).getAnimations();
        boolean ended = !started.isEmpty() && started.get(started.size() - 1).hasEnded();
        Animation running = view.getAnimation();
        if (running != null) {
            // With real graphics the animation runs as the view is drawn; its time is up.
            running.setStartTime(0);
            ended = !running.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (ended) {
            shadowOf(view).clearAnimations();
            view.clearAnimation();
            try {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Saves a PNG of the top window to the given file. */
    public File screenshot(File file) throws IOException {
        View root = topWindow();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
