package com.ss.android.ugc.aweme.util;

public class RangeUtils {
    // Returns value when it lies within [min, max], otherwise fallback.
    public static int clampOrDefault(int value, int min, int max, int fallback) {
        // Both bounds are inclusive. When min > max, the fallback is always returned. For example,
        // (5, 0, 3, -1) gives -1.
        return (value < min || value > max) ? fallback : value;
    }
}
