/*
 * Holds an error for display, either read from a server JSON body through the Gson field names or
 * built locally from a string resource id or from plain text. shouldReadMsgFromRes tells readers
 * which of the two message sources to use. getErrorType never returns null.
 */
package com.meldalio.storytime.error;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public class FairyError {

    /**
     * Resource form: the message is set to empty text and the flag is true, so callers should
     * resolve getErrorStringResId instead.
     */
    public FairyError(int errorStringResId) {
        this.errorStringResId = errorStringResId;
        this.shouldReadMsgFromRes = true;
        this.errorType = ErrorType.OTHER;
        this.errorMessage = "";
    }

    /**
     * Text form leaves the flag at false and the resource id at 0.
     */
    public FairyError(String errorMessage) {
        this.errorType = ErrorType.OTHER;
        this.errorMessage = errorMessage;
    }

    @SerializedName("message")
    private String errorMessage;

    @StringRes
    private int errorStringResId;

    @SerializedName("phone")
    private String phone;

    @SerializedName("error")
    private ErrorType errorType;

    private boolean shouldReadMsgFromRes = false;

    public boolean shouldReadMsgFromRes() {
        return shouldReadMsgFromRes;
    }

    public ErrorType getErrorType() {
        if (errorType == null) {
            errorType = ErrorType.OTHER;
        }
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorStringResId() {
        return errorStringResId;
    }

    public String getPhone() {
        return phone;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public enum ErrorType {
        @SerializedName("invalid_credentials")
        INVALID_CREDENTIALS,
        @SerializedName("account_not_verified")
        ACCOUNT_NOT_VERIFIED,
        @SerializedName("old_password_does_not_match")
        OLD_PASSWORD_DOES_NOT_MATCH,
        @SerializedName("cannot_change_password_to_same")
        NEW_PASSWORD_SAME_AS_OLD,
        OTHER
    }
}
