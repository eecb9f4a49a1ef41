/*
 * Simple form field checks. An email must be non-empty and match Android's EMAIL_ADDRESS pattern.
 * A password is checked only for a minimum length, with no rule on its characters.
 */
package com.gardenor.ccgsocle.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class FormUtil {

    private static final int PASSWORD_MIN_LENGTH = 6;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least six characters, as the card forms ask.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }
}
