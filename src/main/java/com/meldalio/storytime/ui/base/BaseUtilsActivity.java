package com.meldalio.storytime.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Root of the app's screens: applies the Calligraphy fonts, runs initUIandEvent once the subclass
 * has set its layout in onCreate and deInitUIandEvent on destroy, and hides the soft keyboard.
 */
public abstract class BaseUtilsActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what makes Calligraphy's fonts apply to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the layout set in the subclass's
        // onCreate is in place when initUIandEvent looks up views.
        initUIandEvent();
    }

    @Override
    protected void onDestroy() {
        // Tear-down runs before super.onDestroy, while the activity's views still exist.
        deInitUIandEvent();
        super.onDestroy();
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    /**
     * Makes a touch on any view of the tree except a text field hide the soft keyboard.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so buttons and lists still react to it.
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(BaseUtilsActivity.this);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses through every child, so the whole tree is covered while text fields
                // nested in groups keep their own touch handling.
                setupUI(group.getChildAt(i));
            }
        }
    }

    /**
     * Does nothing when no view of the activity has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
