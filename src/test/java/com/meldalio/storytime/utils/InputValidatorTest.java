/*
 * Fixes the validation rules by example: null and "" both count as empty, a phone number is judged
 * against the given country code, and passwords get one check for length and another for mixing
 * letters with digits.
 */
package com.meldalio.storytime.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The field rules the sign-in, sign-up and password screens check before sending anything.
 */
public class InputValidatorTest {

    @Test
    public void emptyInputIsRejected() {
        assertTrue(InputValidator.isInputEmpty(""));
        assertTrue(InputValidator.isInputEmpty(null));
        assertFalse(InputValidator.isInputEmpty("Ana"));
    }

    @Test
    public void phoneIsCheckedForTheChosenCountry() {
        assertTrue(InputValidator.isPhoneValid("0722 123 456", "RO"));
        assertFalse(InputValidator.isPhoneValid("0722 123 456", "US"));
        // Too few digits and no digits at all both fail for the same country.
        assertFalse(InputValidator.isPhoneValid("0712", "RO"));
        assertFalse(InputValidator.isPhoneValid("phone", "RO"));
    }

    @Test
    public void shortPasswordsFailTheLengthCheck() {
        // Five characters fail and six pass, so the length limit is six.
        assertFalse(InputValidator.checkForPasswordLength("abc12"));
        assertTrue(InputValidator.checkForPasswordLength("abcdef"));
        // "ab1" has both a letter and a digit yet fails, so mixing them is not enough on its own.
        assertFalse(InputValidator.checkForPasswordComplexity("ab1"));
    }

    @Test
    public void newPasswordsNeedLettersAndDigits() {
        assertFalse(InputValidator.checkForPasswordComplexity("abcdefgh"));
        assertFalse(InputValidator.checkForPasswordComplexity("12345678"));
        assertTrue(InputValidator.checkForPasswordComplexity("story2024"));
    }
}
