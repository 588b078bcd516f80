/*
 * Checks form input against precompiled patterns; every check returns false for null instead of
 * throwing.
 */
package com.evtevio.guofang.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidUtil {
    /**
     * Matches 1, then a digit from 3 to 9, then nine more digits: "13812345678" passes, while
     * "12812345678" and any 10-digit value fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern LETTER = Pattern.compile("[A-Za-z]");
    private static final Pattern DIGIT = Pattern.compile("\\d");

    /**
     * 大陆手机号码：1开头的11位数字
     */
    public static boolean isTelephone(String value) {
        return value != null && MOBILE.matcher(value).matches();
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }

    /**
     * 同时含有字母和数字
     */
    public static boolean isContainWord(String value) {
        // find() searches anywhere in the string, so "abc1" passes while "abc" or "123" fails.
        return value != null && LETTER.matcher(value).find() && DIGIT.matcher(value).find();
    }

    /**
     * 长度不少于 minLength 位
     */
    public static boolean isGreaterMinLength(int minLength, String value) {
        return value != null && value.length() >= minLength;
    }
}
