/*
 * Builds random strings of a given length from either the ten digits or the digits plus both
 * letter cases, drawing every character from one shared SecureRandom.
 */
package com.evtevio.guofang.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomUtil {
    private static final String NUMBERS = "0123456789";
    private static final String LETTERS_AND_NUMBERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom random = new SecureRandom();

    /**
     * @param numberFlag true 只含数字，false 字母与数字
     * @param length     长度
     */
    public static String createRandom(boolean numberFlag, int length) {
        String chars = numberFlag ? NUMBERS : LETTERS_AND_NUMBERS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position picks uniformly from the chosen alphabet of 10 or 62 characters; a
            // length of 0 gives an empty string.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
