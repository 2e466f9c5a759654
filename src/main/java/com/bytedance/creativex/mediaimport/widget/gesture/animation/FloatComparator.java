/*
 * A stateless singleton with a fixed tolerance of 1. The strict tests reject near-equal pairs and
 * the inclusive tests accept them, so the two kinds never disagree about a near-equal pair.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

/**
 * Float comparisons that treat values less than EPSILON apart as equal.
 */
public final class FloatComparator {
    public static final FloatComparator INSTANCE = new FloatComparator();

    public final boolean isNearlyEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public final boolean isGreaterOrNearlyEqual(float a, float b) {
        return a >= b || isNearlyEqual(a, b);
    }

    public final boolean isGreaterThan(float a, float b) {
        return a > b && !isNearlyEqual(a, b);
    }

    public final boolean isLessOrNearlyEqual(float a, float b) {
        return a <= b || isNearlyEqual(a, b);
    }

    public final boolean isLessThan(float a, float b) {
        return a < b && !isNearlyEqual(a, b);
    }

    /**
     * Example: 10.4 and 11.3 differ by 0.9, so isGreaterThan(11.3, 10.4) is false while
     * isLessOrNearlyEqual(11.3, 10.4) is true.
     */
    private static final float EPSILON = 1f;
}
