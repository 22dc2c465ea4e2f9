package com.drareNix.tingche.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums on texts, exact in decimal (BigDecimal). An empty, null or unreadable amount counts
 * as 0. Results are written with two decimals ("12.50").
 */
public class PriceUtils {

    private static BigDecimal of(String s) {
        if (s == null || s.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** a + b, e.g. add("1.10", "2.2") gives "3.30". */
    public static String add(String a, String b) {
        return text(of(a).add(of(b)));
    }

    /** a - b, e.g. subtract("10", "2.5") gives "7.50". */
    public static String subtract(String a, String b) {
        return text(of(a).subtract(of(b)));
    }

    /** a × b rounded half up to scale decimals, e.g. multiply("88.5", "0.006", 2) gives 0.53. */
    public static double multiply(String a, String b, int scale) {
        return of(a).multiply(of(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The amount with two decimals, e.g. "5" gives "5.00". */
    public static String format(String amount) {
        return text(of(amount));
    }
}
