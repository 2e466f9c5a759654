package com.bytedance.crash;

/**
 * Told of a crash on the crashing thread, before the process goes down.
 */
public interface ICrashCallback {
    void onCrash(CrashType crashType, String crashTip, Thread thread);
}
