/*
 * Performs exact decimal arithmetic on numbers given as strings by converting each to BigDecimal,
 * and returns the result as a string except for multiplyWithScale, which returns a Double. The
 * divide helpers chain down to divideWithRoundingModeAndScale, with scale 0 unless a scale is
 * passed. Invalid numeric text throws NumberFormatException.
 */
package com.renmevik.base.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object DecimalUtils {

    /**
     * v1+v2
     */
    fun add(v1: String, v2: String): String {
        var b1 = BigDecimal(v1)
        var b2 = BigDecimal(v2)
        return b1.add(b2).toString()
    }

    /**
     * v1 * v2
     */
    fun multiply(v1: String, v2: String): String {
        var b1 = BigDecimal(v1)
        var b2 = BigDecimal(v2)
        return b1.multiply(b2).toString()
    }

    /**
     * v1 * v2
     */
    fun multiplyWithScale(v1: String?, v2: String?, scale: Int): Double {
        var h: BigDecimal
        // Null or empty input yields 0.0 instead of an exception.
        if (v1 == null || v1 == "" || v2 == null || v2 == "") {
            h = BigDecimal.ZERO
        } else {
            var b1 = BigDecimal(v1)
            var b2 = BigDecimal(v2)
            // Rounds half up at scale decimal places before converting; "1.005" times "1" at scale
            // 2 gives 1.01.
            h = b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)
        }
        return h.toDouble()
    }

    /**
     * v1/v2
     */
    fun divide(v1: String, v2: String): String {
        var b1 = BigDecimal(v1)
        var b2 = BigDecimal(v2)
        // Without a scale, a quotient with no terminating decimal such as 1 / 3 throws
        // ArithmeticException, as does division by zero.
        return b1.divide(b2).toString()
    }

    /**
     * v1/v2
     */
    fun divideWithRoundingDown(v1: String, v2: String): String {
        // Truncates to a whole number; "7" / "2" gives "3" and "-7" / "2" gives "-3".
        return divideWithRoundingMode(v1, v2, RoundingMode.DOWN)
    }

    /**
     * v1/v2
     */
    fun divideWithRoundingMode(v1: String, v2: String, roundingMode: RoundingMode): String {
        return divideWithRoundingModeAndScale(v1, v2, roundingMode, 0)
    }

    /**
     * v1/v2
     */
    fun divideWithRoundingModeAndScale(v1: String, v2: String, roundingMode: RoundingMode, scale: Int): String {
        var b1 = BigDecimal(v1)
        var b2 = BigDecimal(v2)
        // Division by zero throws ArithmeticException.
        return b1.divide(b2, scale, roundingMode).toString()
    }

    /**
     * v1-v2
     */
    fun subtract(v1: String, v2: String): String {
        var b1 = BigDecimal(v1)
        var b2 = BigDecimal(v2)
        return b1.subtract(b2).toString()
    }

    /**
     * 保留小数点后2位
     */
    fun formatTow(string: String): String {
        // DecimalFormat rounds half-even by default and uses the default locale's symbols; "2.5"
        // gives "2.50".
        return DecimalFormat("0.00").format(string.toDouble())
    }

    /**
     * 去除小数末尾多余的0
     */
    fun stripTrailizingValue(value: String): String {
        // Zero in any form, such as "0.000", returns "0" directly.
        if (value.toDouble() == 0.0) {
            return "0"
        }
        var b = BigDecimal(value)
        // toPlainString avoids exponent notation after stripping, so "100.00" gives "100" rather
        // than "1E+2", and "1.2300" gives "1.23".
        return b.stripTrailingZeros().toPlainString()
    }

}
