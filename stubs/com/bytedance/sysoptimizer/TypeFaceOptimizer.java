package com.bytedance.sysoptimizer;

/**
 * Stands for the system optimizer's typeface switch: while it is off, callers make a new typeface
 * each time instead of reusing TypeFaceLancet's cache.
 */
public final class TypeFaceOptimizer {
    public static volatile boolean enabled;

    public static boolean getSwitch() {
        return enabled;
    }
}
