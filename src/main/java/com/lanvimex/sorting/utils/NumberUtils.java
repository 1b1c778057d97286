package com.lanvimex.sorting.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * 大于0
     *
     * @param value
     * @return
     */
    public static boolean isGtZero(String value) {

        // Only null or empty returns false; non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(value)) return false;
        BigDecimal decimal = new BigDecimal(value);
        return decimal.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 大于0
     *
     * @param decimal
     * @return
     */
    public static boolean isGtZero(BigDecimal decimal) {
        if (decimal == null) return false;
        return decimal.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 等于0
     *
     * @param decimal
     * @return
     */
    public static boolean isZero(BigDecimal decimal) {
        // Null counts as zero here, whereas isGtZero treats null as not greater than zero.
        if (decimal == null) return true;
        return decimal.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 等于0
     *
     * @param value
     * @return
     */
    public static boolean isZero(String value) {
        // Null or empty is treated as "0"; other non-numeric text throws.
        BigDecimal decimal = new BigDecimal(TextUtils.isEmpty(value) ? "0" : value);
        return decimal.compareTo(BigDecimal.ZERO) == 0;
    }


    /**
     * leftValue大于rightValue
     *
     * @param leftValue
     * @param rightValue
     * @return
     */
    public static boolean isGt(String leftValue, String rightValue) {
        // Null or non-numeric strings throw.
        return isGt(new BigDecimal(leftValue), new BigDecimal(rightValue));
    }

    /**
     * leftValue大于rightValue
     *
     * @param leftValue
     * @param rightValue
     * @return
     */
    public static boolean isGt(BigDecimal leftValue, BigDecimal rightValue) {
        return leftValue.compareTo(rightValue) > 0;
    }

    /**
     * leftValue等于rightValue
     *
     * @param leftValue
     * @param rightValue
     * @return
     */
    public static boolean isEq(String leftValue, String rightValue) {
        BigDecimal num1 = new BigDecimal(leftValue);
        BigDecimal num2 = new BigDecimal(rightValue);
        // compareTo ignores scale, so "1.0" equals "1.00", unlike BigDecimal.equals.
        return num1.compareTo(num2) == 0;
    }

    /**
     * leftValue等于rightValue
     *
     * @param leftValue
     * @param rightValue
     * @return
     */
    public static boolean isEq(BigDecimal leftValue, BigDecimal rightValue) {
        return leftValue.compareTo(rightValue) == 0;
    }

    /**
     * leftValue大于等于rightValue
     *
     * @param leftValue
     * @param rightValue
     * @return
     */
    public static boolean isGtOrEq(String leftValue, String rightValue) {
        BigDecimal num1 = new BigDecimal(leftValue);
        BigDecimal num2 = new BigDecimal(rightValue);
        return num1.compareTo(num2) >= 0;
    }

    /**
     * double保留{0}位小数（四舍五入）
     *
     * @param value
     * @return
     */
    public static String stringToDoubleWithDecimal(int decimal, String value) {
        BigDecimal b = new BigDecimal(value);
        // HALF_UP rounds away from zero on a tie: "2.345" at 2 places gives "2.35", and "-2.345"
        // gives "-2.35".
        return b.setScale(decimal, RoundingMode.HALF_UP).toString();
    }

    /**
     * BigDecimal保留{0}位小数（四舍五入）
     *
     * @param value
     * @return
     */
    public static BigDecimal bigDecimalToDoubleWithDecimal(int decimal, BigDecimal value) {
        return value.setScale(decimal, RoundingMode.HALF_UP);
    }


    /**
     * double保留两位小数（四舍五入）
     *
     * @param value
     * @return
     */
    public static String stringToDoubleWithTwoDecimal(String value) {
        return stringToDoubleWithDecimal(2, value);
    }


    /**
     * double保留两位小数，向下取整
     *
     * @param value
     * @return
     */
    public static String stringToDoubleWithTwoDecimalDown(String value) {
        BigDecimal b = new BigDecimal(value);
        // DOWN truncates toward zero: "2.349" gives "2.34", and "-2.349" gives "-2.34".
        return b.setScale(2, RoundingMode.DOWN).toString();
    }

    /**
     * 判断double小数点是否大于等于2位
     *
     * @param value
     * @return
     */
    public static boolean isMoreStringToDoubleWithTwo(String value) {
        BigDecimal b = new BigDecimal(value);
        // Scale counts written trailing zeros: "1.50" gives true, while "1.5" gives false.
        return b.scale() >= 2;
    }


    /**
     * 去除末尾的无效0
     *
     * @param value BigDecimal
     * @return BigDecimal
     */
    public static BigDecimal stripTrailingZeros(BigDecimal value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        // The result can print in exponent form via toString, e.g. 100 becomes 1E+2; use
        // toPlainString for display.
        return value.stripTrailingZeros();
    }

    /**
     * 去除末尾的无效0
     *
     * @param value BigDecimal
     * @return String
     */

    public static String stripTrailingZerosString(BigDecimal value) {
        if (value == null) {
            // Null prints "0.00", while a zero value prints "0".
            return "0.00";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 加法
     *
     * @param augend BigDecimal
     * @param addend BigDecimal
     * @return
     */
    public static BigDecimal add(BigDecimal augend, BigDecimal... addend) {
        // A null augend returns 0 and ignores the addends; a null addend throws
        // NullPointerException.
        if (augend == null) {
            return BigDecimal.ZERO;
        }
        for (BigDecimal b : addend) {
            augend = augend.add(b);
        }
        return augend;
    }

    /**
     * 减法
     *
     * @param minuend    BigDecimal
     * @param subtrahend BigDecimal
     * @return
     */
    public static BigDecimal subtract(BigDecimal minuend, BigDecimal... subtrahend) {
        if (minuend == null) {
            return BigDecimal.ZERO;
        }
        for (BigDecimal b : subtrahend) {
            minuend = minuend.subtract(b);
        }
        return minuend;
    }

    /**
     * 乘法
     *
     * @param multiplicand BigDecimal
     * @param multiplier   BigDecimal
     * @return
     */
    public static BigDecimal multiply(BigDecimal multiplicand, BigDecimal... multiplier) {
        if (multiplicand == null) {
            return BigDecimal.ZERO;
        }
        for (BigDecimal b : multiplier) {
            // A null or zero factor ends the loop with ZERO (scale 0), dropping any later factors.
            if (b == null || b.doubleValue() == 0.0D) {
                multiplicand = BigDecimal.ZERO;
                break;
            }
            multiplicand = multiplicand.multiply(b);
        }
        return multiplicand;
    }

    /**
     * 除法
     *
     * @param dividend BigDecimal
     * @param divisor  BigDecimal
     * @return
     */
    public static BigDecimal divide(int scale, BigDecimal dividend, BigDecimal... divisor) {
        if (dividend == null) {
            return BigDecimal.ZERO;
        }
        for (BigDecimal b : divisor) {
            // A null or zero divisor yields 0 instead of ArithmeticException. Rounding to scale
            // happens after each division, e.g. 10/3/3 at scale 2 gives 3.33 then 1.11.
            if (b == null || b.doubleValue() == 0.0D) {
                dividend = BigDecimal.ZERO;
                break;
            }
            dividend = dividend.divide(b, scale, RoundingMode.HALF_UP);
        }
        return dividend;
    }

    /**
     * 浮动范围 百分比
     *
     * @param sign            正负值 正值不变直接计算
     * @param originalValue   原始数值
     * @param floatingPercent 浮动百分比 例如：150%  传 150
     * @return
     */
    public static BigDecimal rangePercentage(boolean sign, BigDecimal originalValue, BigDecimal floatingPercent) {
        /**
         *  正负值 正值不变直接计算
         */
        return NumberUtils.multiply(sign ? multiply(add(new BigDecimal(100), floatingPercent), new BigDecimal("0.01")) : multiply(subtract(new BigDecimal(100), floatingPercent), new BigDecimal("0.01")), originalValue);
    }

    /**
     * @param value      判断的值
     * @param lowerLimit 范围下限
     * @param upperLimit 范围上限
     * @return 返回正常标志  1偏高 0正常 -1偏低
     */
    public static int floatingSizeRangePercentage(BigDecimal value,
                                                 BigDecimal lowerLimit,
                                                 BigDecimal upperLimit) {
        // Returns 1 when value exceeds upperLimit, and -1 when lowerLimit exceeds value. The first
        // test wins when both hold, and null arguments throw.
        if (isGt(value, upperLimit)) {
            return 1;
        } else if (isGt(lowerLimit, value)) {
            // 数值小于下限
            return -1;
        }
        return 0;
    }

}
