/*
 * Builds pool threads named from a tag plus a rising counter, placed in one thread group, forced
 * non-daemon, dropped to background priority when they run, and with throwables routed to an
 * optional ExceptionHandler.
 */
package com.bytedance.platform.godzilla.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);
    public final ExceptionHandler exceptionHandler;
    public final ThreadGroup group;
    public final String namePrefix;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread t =
                new Thread(
                        group,
                        runnable,
                        namePrefix + counter.getAndIncrement(),
                        0) {
                    @Override
                    public void run() {
                        // Run all threads created by the thread pool at background priority.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        if (exceptionHandler != null) {
                            // In a ThreadPoolExecutor the runnable is the worker loop, so a
                            // throwing task ends this thread; the throwable goes to the handler
                            // instead of the thread's uncaught-exception handler.
                            try {
                                super.run();
                            } catch (Throwable throwable) {
                                exceptionHandler.handle(throwable);
                            }
                        } else {
                            super.run();
                        }
                    }
                };
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }

    public NamedThreadFactory(String tag, ExceptionHandler handler) {
        exceptionHandler = handler;
        SecurityManager s = System.getSecurityManager();
        group =
                (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = tag + "-thread-";
    }
}
