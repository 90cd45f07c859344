package com.velnotix.internation.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts rounded half up to two decimals.
 */
public class MathUtil {

    public static float getTwoDecimalPoint(double value) {
        // BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below, rounds
        // to 2.67.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** An amount as text with two decimals, e.g. 1234.5 gives "1234.50". */
    public static String getMathData(double value) {
        // Rounds the same way, with two decimals always shown.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
