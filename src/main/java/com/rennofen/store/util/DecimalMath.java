package com.rennofen.store.util;

import java.math.BigDecimal;

/**
 * 十进制数值运算，解决浮点型运算的精度问题
 */

public class DecimalMath {

    /**
     * 提供精确的加法运算
     *
     * @param v1    被加数
     * @param v2    加数
     * @param scale 小数点后保留位数
     * @return 两个参数的和
     */
    public static String add2(String v1, String v2, int scale) {
        // A scale of 0 is accepted; only negative values throw.
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Inputs must be decimal strings such as "12.50". Anything else throws
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounding is half-up. add2("0.1", "0.2", 2) gives "0.30", and "1.005" at scale 2 gives
        // "1.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 小数点后保留位数
     * @return 两个参数的积
     */
    public static String multiply2(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 小数点后保留位数
     * @return 两个参数的商
     */
    public static String divide2(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounding happens inside the division, so 1 / 3 at scale 2 gives "0.33" instead of
        // throwing. A zero divisor still throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的余数运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 小数点后保留位数
     * @return 两个参数的余数
     */
    public static String remainder2(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The sign follows the dividend: remainder2("-7", "3", 0) gives "-1".
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1    被减数
     * @param v2    减数
     * @param scale 小数点后保留位数
     * @return 两个参数的差
     */
    public static String subtract2(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的四舍五入。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double roundDouble(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Going through Double.toString keeps the short decimal form. 2.675 rounds to 2.68,
        // whereas the raw double value lies just under 2.675.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String roundString(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // A tiny result at a large scale prints in exponent form: "0.0000001" at scale 7 gives
        // "1E-7".
        return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 判断两个数那个数更大
     *
     * @return a>b=true ;a<b=false;a=b=false
     */
    public static boolean isGreaterThan(String a, String b) {
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        // Compares by value, so "1.0" and "1" are equal and yield false.
        if (b1.compareTo(b2) > 0) {    //a>b
            return true;
        } else if (b1.compareTo(b2) < 0) { //a<b
            return false;
        } else {
            return false;
        }
    }
}
