package com.dradezo.blackcard.functions.utils.countdown;

/**
 * @description: 两位数格式化工具类
 */
public class TwoDigitFormatter {
    /**
     * 将当前long 转化成2位字符串:如 1->01, 10->10
     *
     * @param value
     * @return
     */
    public static String formatTwoDigits(long value) {
        // Pads to at least two digits. Values of 100 or more keep all their digits, e.g. 123 ->
        // "123".
        return String.format("%02d", value);
    }
}
