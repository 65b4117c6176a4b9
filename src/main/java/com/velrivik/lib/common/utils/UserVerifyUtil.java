package com.velrivik.lib.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format rules for account fields.
 */
public class UserVerifyUtil {

    /**
     * Mainland mobile number: 11 digits, 1 then 3 to 9, e.g. 13812345678.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Looser phone check for shipping addresses: any 11 digits starting with 1.
     */
    private static final Pattern MOBILE2 = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * User name: 4 to 20 letters, digits or '_', starting with a letter, so it can never look like
     * a phone number or an e-mail address.
     */
    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");
    /**
     * Password: 6 to 20 visible ASCII characters without spaces, with at least one letter and one
     * digit.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,20}$");

    public static boolean isMobileNumber(String str) {
        return matches(MOBILE, str);
    }

    public static boolean isMobileNumber2(String str) {
        return matches(MOBILE2, str);
    }

    public static boolean isEmail(String str) {
        return matches(EMAIL, str);
    }

    public static boolean isUserName(String str) {
        return matches(USER_NAME, str);
    }

    public static boolean isPassword(String str) {
        return matches(PASSWORD, str);
    }

    private static boolean matches(Pattern pattern, String str) {
        return !TextUtils.isEmpty(str) && pattern.matcher(str).matches();
    }
}
