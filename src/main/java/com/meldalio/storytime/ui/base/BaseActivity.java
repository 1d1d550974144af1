package com.meldalio.storytime.ui.base;

import com.meldalio.storytime.error.FairyError;
import com.meldalio.storytime.utils.NotificationUtils;

/**
 * Base of the screens that report request errors; fragments reach it through getActivity().
 */
public abstract class BaseActivity extends BaseUtilsActivity {

    /**
     * A null error shows nothing; the message comes from the string resource when the error says
     * so, otherwise from its text.
     */
    public void showErrorMessageAsToast(FairyError fairyError) {
        if (fairyError != null) {
            // Which source to use is the error's own choice; getErrorStringResId is read only on
            // this branch.
            if (fairyError.shouldReadMsgFromRes()) {
                NotificationUtils.showLongToast(this, getString(fairyError.getErrorStringResId()));
            } else {
                NotificationUtils.showLongToast(this, fairyError.getErrorMessage());
            }
        }
    }
}
