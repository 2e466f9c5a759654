/*
 * Creates Android HandlerThreads that are already started when returned, and keeps a Handler on
 * the main looper. StartOnceHandlerThread makes repeated start calls harmless. obtainHandlerThread
 * is the default-priority shortcut that PoolMonitor uses for its monitor thread.
 */
package com.bytedance.platform.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.HashMap;

/**
 * HandlerThread Wrapper。
 */
public class HandlerThreads {

    public static volatile Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HashMap<String, HandlerThread> handlerThreads = new HashMap<>();

    public static class StartOnceHandlerThread extends HandlerThread {

        public volatile boolean started = false;

        /**
         * A plain Thread throws IllegalThreadStateException on a second start. Here later calls
         * just return, and synchronized keeps two racing callers from both reaching super.start.
         */
        @Override
        public synchronized void start() {
            if (started) {
                return;
            }
            started = true;
            super.start();
        }

        public StartOnceHandlerThread(String name, int priority) {
            super(name, priority);
        }
    }

    public static HandlerThread newHandlerThread(String name, int threadPriority, String componentKey) {
        StartOnceHandlerThread thread = new StartOnceHandlerThread(name, threadPriority);
        // The thread is started before it is returned, so callers can call getLooper right away.
        // That call waits until the looper is ready.
        thread.start();
        return thread;
    }

    public static HandlerThread obtainHandlerThread(String threadName) {
        return newHandlerThread(threadName, Process.THREAD_PRIORITY_DEFAULT, "");
    }
}
