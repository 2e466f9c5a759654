package com.bytedance.crash.nativecrash;

/**
 * Native crashes are caught by the crash SDK's native library, which this build does not hold;
 * init only records that the host asked for them.
 */
public final class NativeCrashCollector {
    public static volatile boolean requested;

    private NativeCrashCollector() {
    }

    public static void init() {
        requested = true;
    }
}
