package com.bytedance.crash.callback;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;

/**
 * A crash listener that takes the crash as one CrashInfo; register hands it to Npth for every
 * crash type.
 */
public abstract class CrashCallback {
    public static final class CrashInfo {
        public final String crashTip;
        public final Thread thread;

        public CrashInfo(String crashTip, Thread thread) {
            this.crashTip = crashTip;
            this.thread = thread;
        }
    }

    public abstract void onCrash(CrashType crashType, CrashInfo crashInfo);

    public static void register(CrashCallback callback) {
        Npth.registerCrashCallback((crashType, crashTip, thread) -> callback.onCrash(crashType, new CrashInfo(crashTip, thread)), CrashType.ALL);
    }
}
