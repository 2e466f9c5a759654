/*
 * Creates and starts Android HandlerThreads with an optional priority and stack size, and keeps a
 * Handler bound to the main looper. Each createHandlerThread overload fills in a default and ends
 * in the three-argument form, which builds a StackSizeHandlerThread and starts it before
 * returning, so callers can ask it for its Looper at once.
 */
package com.bytedance.platform.godzilla.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.bytedance.platform.godzilla.reflect.FieldUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class HandlerThreads {
    public static volatile Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static HashMap<String, HandlerThread> threadsByName;

    static {
        threadsByName = new HashMap<>();
    }

    public static HandlerThread createHandlerThread(String name) {
        return createHandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    public static HandlerThread createHandlerThread(String name, int priority) {
        // A stack size of 0 skips the reflective write and leaves the platform default in place.
        return createHandlerThread(name, priority, 0);
    }

    public static HandlerThread createHandlerThread(String name, int priority, int stackSize) {
        final HandlerThread thread = new StackSizeHandlerThread(name, priority, stackSize);
        thread.start();
        return thread;
    }



    public static class StackSizeHandlerThread extends HandlerThread {

        public volatile boolean started;

        /**
         * Runs from the constructor so the value is in place before start(); returns true if the
         * stackSize field was found and accessible, even when its value was already equal, and
         * false if it is missing or access fails.
         */
        private boolean applyStackSize(long stackSize) {
            Field field;
            if ((field = FieldUtils.findField(HandlerThread.class, "stackSize")) != null) {
                field.setAccessible(true);
                try {
                    if (((Long) FieldUtils.getFieldValue(field, this)) != stackSize) {
                        FieldUtils.setFieldValue(field, this, stackSize);
                    }
                    return true;
                } catch (IllegalAccessException e) {
                    return false;
                }
            }
            return false;
        }

        @Override
        public synchronized void start() {
            // A second start() returns quietly instead of letting Thread.start throw
            // IllegalThreadStateException.
            if (started) {
                return;
            }
            started = true;
            super.start();
        }

        public StackSizeHandlerThread(String name, int priority, int stackSize) {
            super(name, priority);
            if (stackSize != 0) {
                applyStackSize(stackSize);
            }
        }
    }

}
