package com.bytedance.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    /**
     * Bound to the main looper when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Off the main thread, the error is rethrown on the main thread instead of the caller's.
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Built on the calling thread, so its stack trace still points at the caller.
            final IllegalStateException exception =
                    new IllegalStateException("This method must call on main thread");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    throw exception;
                }
            });
        }
    }
}
