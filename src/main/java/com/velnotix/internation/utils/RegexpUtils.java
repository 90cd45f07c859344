package com.velnotix.internation.utils;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Checks of what the user types, and masking of numbers for display.
 */
public class RegexpUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";
    /**
     * This is shared by all callers, so a tap on one button within a second of a tap on another
     * also counts as fast.
     */
    private static long lastClickTime;

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        // The whole string must match: a 1, a digit from 3 to 9, then nine more digits.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        // The domain needs at least one dot, so "a@b" fails.
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean includeEnglishNumber(String text) {
        // The lookaheads demand at least one letter and one digit.
        return text != null && text.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    }

    /** Chinese characters only. */
    public static boolean isChinese(String text) {
        // Only U+4E00 to U+9FA5 are accepted, so Chinese punctuation fails.
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /** English letters only. */
    public static boolean isEnglish(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[A-Za-z]+");
    }

    /** Chinese characters and letters only. */
    public static boolean isHZ(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[\\u4e00-\\u9fa5A-Za-z]+");
    }

    /**
     * An 18-character resident ID number: 17 digits, a real date of birth, and the ISO 7064
     * check character (a digit or X) at the end.
     */
    public static boolean isCardReal(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Characters 6 to 13 hold the birth date as yyyyMMdd.
        String birth = idCard.substring(6, 14);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        // Strict parsing rejects a date such as 19990230 instead of rolling it into March.
        format.setLenient(false);
        try {
            format.parse(birth);
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The first 17 characters are digits, as the regex above ensures.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder 0 to 10 picks the check character; remainder 2 gives 'X'. A lower-case x
        // is accepted.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /** Shows only the last four digits of a card number. */
    public static String hideCardNo(String cardNo) {
        // Null, empty, or four characters or fewer come back unchanged.
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 4) {
            return cardNo;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < cardNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /** Shows the first three and last four characters of an ID number. */
    public static String idCardReplaceWithStar(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() < 8) {
            return idCard;
        }
        // Every character with three before it and four after it is starred, so
        // "110101199003071234" gives "110***********1234".
        return idCard.replaceAll("(?<=.{3}).(?=.{4})", "*");
    }

    /** A mobile number as 138****1111; anything else is shown as it is. */
    public static String getPhone(String phone) {
        // Only a valid mobile number is masked.
        return isMobileNO(phone) ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : phone;
    }

    /** True for a tap that follows another within a second, which is then ignored. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first tap is never fast. Every tap resets the time, so taps 0.9 s apart all count as
        // fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
