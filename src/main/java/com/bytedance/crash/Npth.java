package com.bytedance.crash;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the crash SDK. The first registered callback installs an uncaught exception handler
 * that tells every callback registered for the crash's type, then hands the crash to the handler
 * that was there before.
 */
public final class Npth {
    private static final List<ICrashCallback> callbacks = new CopyOnWriteArrayList<>();
    private static final List<CrashType> types = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private Npth() {
    }

    public static synchronized void registerCrashCallback(ICrashCallback callback, CrashType type) {
        callbacks.add(callback);
        types.add(type);
        if (!installed) {
            installed = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                dispatch(CrashType.JAVA, Log.getStackTraceString(throwable), thread);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    static void dispatch(CrashType crashType, String crashTip, Thread thread) {
        for (int i = 0; i < callbacks.size(); i++) {
            CrashType wanted = types.get(i);
            if (wanted == CrashType.ALL || wanted == crashType) {
                try {
                    callbacks.get(i).onCrash(crashType, crashTip, thread);
                } catch (Throwable ignored) {
                    // a failing callback must not hide the crash from the others
                }
            }
        }
    }
}
