package com.bytedance.platform.godzilla.reflect;

/**
 * Whether FieldUtils and MethodUtils ask the hook in ReflectHookHolder first; off until the host
 * turns it on.
 */
public final class ReflectSwitch {
    private static volatile boolean enabled;

    private ReflectSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
