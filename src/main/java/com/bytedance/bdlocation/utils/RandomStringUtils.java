/*
 * Builds random strings of ASCII letters from one shared SecureRandom.
 */
package com.bytedance.bdlocation.utils;

import java.security.SecureRandom;

public final class RandomStringUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringUtils() {
    }

    /** count random ASCII letters, upper and lower case. */
    public static String randomAlphabetic(int count) {
        // Each of the count characters is drawn uniformly from the 52 letters; count 0 gives an
        // empty string, and a negative count throws when the builder is created.
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }
}
