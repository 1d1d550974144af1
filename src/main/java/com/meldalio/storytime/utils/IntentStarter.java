package com.meldalio.storytime.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.storytime.model.user.FacebookUser;
import com.meldalio.storytime.ui.activities.AddContactActivity;
import com.meldalio.storytime.ui.activities.AvatarDisplayActivity;
import com.meldalio.storytime.ui.activities.ContactInfoActivity;
import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.activities.LoginActivity;
import com.meldalio.storytime.ui.activities.RegisterActivity;
import com.meldalio.storytime.ui.activities.TutorialActivity;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;
import com.meldalio.storytime.ui.adapters.ContactItem;

/**
 * Starts the app's screens with the extras each one reads. With clearStack the new screen
 * replaces every screen of the task, so back leaves the app from there.
 */
public class IntentStarter {

    /**
     * The HomeActivity.Section to open, as a Serializable extra.
     */
    public static final String EXTRA_SECTION = "com.meldalio.storytime.section";

    private static void start(Context context, Intent intent, boolean clearStack) {
        if (clearStack) {
            // CLEAR_TASK works only together with NEW_TASK; the two finish every screen of the
            // task before the new one starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Without clearStack no NEW_TASK flag is set, so the context has to be an Activity.
        context.startActivity(intent);
    }

    public static void gotoHomeActivity(Context context, boolean clearStack) {
        start(context, new Intent(context, HomeActivity.class), clearStack);
    }

    /**
     * Brings back the home screen already in the task, on the given section.
     */
    public static void gotoHomeActivity(Context context, HomeActivity.Section section) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        // CLEAR_TOP finishes the screens above the HomeActivity already in the task, and
        // SINGLE_TOP passes it this intent in onNewIntent instead of recreating it; when there is
        // none, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void gotoLoginActivity(Context context, boolean clearStack) {
        start(context, new Intent(context, LoginActivity.class), clearStack);
    }

    /**
     * A null user is a plain sign-up; a Facebook user fills the form and hides the password.
     */
    public static void gotoRegisterActivity(Context context, boolean clearStack, FacebookUser facebookUser) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // A null user is still put, and reading it back as null is how the screen recognises a
        // plain sign-up.
        intent.putExtra(Constants.EXTRA_FACEBOOK_USER, facebookUser);
        start(context, intent, clearStack);
    }

    public static void gotoVerifySmsCodeActivity(Context context, boolean clearStack, String phone, String password) {
        Intent intent = new Intent(context, VerifySmsCodeActivity.class);
        intent.putExtra(Constants.CURRENT_PHONE_KEY, phone);
        intent.putExtra(Constants.CURRENT_PASSWORD_KEY, password);
        // The two SMS entries differ only in this flag and in whether a password is sent along.
        intent.putExtra(Constants.EXTRA_IS_FACEBOOK_LOGIN, false);
        start(context, intent, clearStack);
    }

    public static void gotoVerifySmsCodeActivityWithFacebook(Context context, boolean clearStack, String phone) {
        Intent intent = new Intent(context, VerifySmsCodeActivity.class);
        intent.putExtra(Constants.CURRENT_PHONE_KEY, phone);
        intent.putExtra(Constants.EXTRA_IS_FACEBOOK_LOGIN, true);
        start(context, intent, clearStack);
    }

    public static void gotoForgotPasswordSecondStepActivity(Context context, boolean clearStack, String phone) {
        Intent intent = new Intent(context, ForgotPasswordSecondStepActivity.class);
        intent.putExtra(Constants.CURRENT_PHONE_KEY, phone);
        start(context, intent, clearStack);
    }

    /**
     * A null close method gives the tutorial its start header; TutorialActivity.CLOSE_METHOD_BACK
     * gives it the back arrow.
     */
    public static void gotoTutorialActivity(Context context, boolean clearStack, String closeMethod) {
        Intent intent = new Intent(context, TutorialActivity.class);
        // A null close method is put as a null extra and reads back as null.
        intent.putExtra(TutorialActivity.CLOSE_METHOD, closeMethod);
        start(context, intent, clearStack);
    }

    public static void gotoAddContactActivity(Context context, boolean clearStack) {
        start(context, new Intent(context, AddContactActivity.class), clearStack);
    }

    public static void gotoContactInfoActivity(Context context, boolean clearStack, ContactItem contactItem) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        // The item travels as an extra, so the screen gets its own deserialized instance rather
        // than this object.
        intent.putExtra(Constants.EXTRA_CONTACT, contactItem);
        start(context, intent, clearStack);
    }

    /**
     * The URI travels as a String, which is what AvatarDisplayActivity reads.
     */
    public static void gotoAvatarDisplayActivity(Context context, Uri imageUri) {
        Intent intent = new Intent(context, AvatarDisplayActivity.class);
        // imageUri must not be null, since toString is called on it.
        intent.putExtra(AvatarDisplayActivity.EXTRA_IMAGE_URI, imageUri.toString());
        context.startActivity(intent);
    }
}
