/*
 * Extends FairyError with the per-field "errors" object of a validation reply and turns it into a
 * registration error type and a user-facing string. getRegistrationErrorType scans the phone and
 * password message lists for known English phrases, picks a type and, as a side effect, stores the
 * name of a string resource. getValidationErrorMessage calls it first and then resolves that name,
 * or falls back to the resource id given to the int constructor. The type is recomputed on every
 * call.
 */
package com.meldalio.storytime.error;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.meldalio.storytime.utils.Constants;
import com.meldalio.storytime.utils.ResourcesUtils;

import java.util.List;

public class ValidationError extends FairyError {

    public ValidationError(int errorStringResId) {
        super(errorStringResId);
    }

    public ValidationError(String errorMessage) {
        super(errorMessage);
    }

    /**
     * Maps the "errors" JSON object, which holds one list of messages per form field.
     */
    @SerializedName("errors")
    private Errors errors;

    /**
     * Set only through setErrorStringResName, which getRegistrationErrorType calls on a match.
     * With no match it keeps its old value, which is null at first.
     */
    private String errorStringResName;
    private RegistrationErrorType registrationErrorType;

    /**
     * The phone list is scanned before the password list, and every matching message overwrites
     * the result, so the last match wins. Phone ["The phone has already been taken."] with
     * password ["The password confirmation does not match."] ends as INVALID_PASSWORD_CONFIRMATION
     * with name "error_password_match". Matching is a case-sensitive substring test on the
     * server's text.
     */
    public RegistrationErrorType getRegistrationErrorType() {
        // Reset on every call, so a value from setRegistrationErrorType lasts only until the next
        // call.
        registrationErrorType = RegistrationErrorType.OTHER;
        if (errors != null) {
            List<String> phoneErrors;
            phoneErrors = errors.phone;
            if (phoneErrors != null && !phoneErrors.isEmpty()) {
                for (String phoneError : phoneErrors) {
                    if (phoneError.contains("The phone has already been taken")) {
                        registrationErrorType = RegistrationErrorType.PHONE_TAKEN;
                        String phoneTakenResString = "phone_taken";
                        setErrorStringResName(phoneTakenResString);
                    }
                }
            }

            List<String> passwordErrors;
            passwordErrors = errors.password;
            if (passwordErrors != null && !passwordErrors.isEmpty()) {
                for (String passwordError : passwordErrors) {
                    // The confirmation phrase is tested before the length phrase, so a message
                    // containing both counts as a confirmation mismatch.
                    if (passwordError.contains("The password confirmation does not match")) {
                        registrationErrorType = RegistrationErrorType.INVALID_PASSWORD_CONFIRMATION;
                        String passwordConfirmationNoMatchResString = "error_password_match";
                        setErrorStringResName(passwordConfirmationNoMatchResString);
                    } else if (passwordError.contains("The password must be at least")) {
                        registrationErrorType = RegistrationErrorType.INVALID_PASSWORD;
                        String invalidPasswordResString = "error_password_invalid";
                        setErrorStringResName(invalidPasswordResString);
                    }
                }
            }
        } else {
            registrationErrorType = RegistrationErrorType.OTHER;
        }

        return registrationErrorType;
    }

    public String getErrorStringResName() {
        return errorStringResName;
    }

    public void setErrorStringResName(String errorStringResName) {
        this.errorStringResName = errorStringResName;
    }

    public void setRegistrationErrorType(RegistrationErrorType registrationErrorType) {
        this.registrationErrorType = registrationErrorType;
    }

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    /**
     * getRegistrationErrorType has to run before getErrorStringResName, as the first two lines do,
     * because only that call fills in the name.
     */
    public String getValidationErrorMessage(final Context context) {
        final RegistrationErrorType registrationErrorType = getRegistrationErrorType();
        final String errorResName = getErrorStringResName();
        final String errorMessage;
        switch (registrationErrorType) {
            case INVALID_PASSWORD_CONFIRMATION:
                errorMessage = ResourcesUtils
                        .getStringResourceByName(context.getApplicationContext(), errorResName);
                break;
            case INVALID_PASSWORD:
                // The minimum length is passed as text to fill the format argument of the named
                // resource.
                String numberOfChars = String.valueOf(Constants.MIN_PASSWORD_CHARACTERS_LENGTH);
                errorMessage = ResourcesUtils
                        .getStringResourceByName(context.getApplicationContext(), errorResName, numberOfChars);
                break;
            case PHONE_TAKEN:
                errorMessage = ResourcesUtils
                        .getStringResourceByName(context.getApplicationContext(), errorResName);
                break;
            // OTHER and the types that getRegistrationErrorType never yields use the resource id
            // rather than a resource name.
            case INVALID_PHONE:
            case TOS_NOT_ACCEPTED:
            case INVALID_LAST_NAME:
            case INVALID_FIRST_NAME:
            case PRIVACY_NOT_ACCEPTED:
            case OTHER:
            default:
                errorMessage = ResourcesUtils
                        .getStringResourceById(context.getApplicationContext(), getErrorStringResId());
                break;
        }
        return errorMessage;
    }

    /**
     * Only PHONE_TAKEN, INVALID_PASSWORD, INVALID_PASSWORD_CONFIRMATION and OTHER come out of
     * getRegistrationErrorType.
     */
    public enum RegistrationErrorType {
        INVALID_PHONE, INVALID_PASSWORD, INVALID_PASSWORD_CONFIRMATION, INVALID_FIRST_NAME,
        INVALID_LAST_NAME, TOS_NOT_ACCEPTED, PRIVACY_NOT_ACCEPTED, PHONE_TAKEN, OTHER
    }


    /**
     * A list stays null when the reply lacks that key, so readers check for both null and empty.
     */
    public class Errors {

        @SerializedName("phone")
        private List<String> phone = null;

        @SerializedName("password")
        private List<String> password = null;

        public List<String> getPhone() {
            return phone;
        }

        public void setPhone(List<String> phone) {
            this.phone = phone;
        }

        public List<String> getPassword() {
            return password;
        }

        public void setPassword(List<String> password) {
            this.password = password;
        }
    }
}
