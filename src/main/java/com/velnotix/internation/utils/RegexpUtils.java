package com.velnotix.internation.utils;

import android.text.TextUtils;

/**
 * Checks of what the user types.
 */
public class RegexpUtils {

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean includeEnglishNumber(String text) {
        return text != null && text.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    }
}
