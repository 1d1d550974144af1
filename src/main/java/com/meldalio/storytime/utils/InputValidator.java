package com.meldalio.storytime.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Checks the sign-in and sign-up fields before anything is sent to the server.
 */
public class InputValidator {

    public static boolean isInputEmpty(String input) {
        // A string of spaces counts as not empty.
        return input == null || input.isEmpty();
    }

    /**
     * The number is read as typed in the country whose ISO code is given (for example "RO"); a
     * number that does not parse counts as invalid.
     */
    public static boolean isPhoneValid(String phone, String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(phone, countryCode));
        } catch (NumberParseException e) {
            return false;
        }
    }

    public static boolean checkForPasswordLength(String password) {
        // Length counts UTF-16 chars, and a null password throws NullPointerException.
        return password.length() >= Constants.MIN_PASSWORD_CHARACTERS_LENGTH;
    }

    /**
     * A new password needs the minimum length and at least one letter and one digit.
     */
    public static boolean checkForPasswordComplexity(String password) {
        // matches() needs the whole string to match, hence the .* around each class; \p{L} takes a
        // letter from any script, not only A to Z.
        return checkForPasswordLength(password)
                && password.matches(".*\\p{L}.*")
                && password.matches(".*\\d.*");
    }
}
