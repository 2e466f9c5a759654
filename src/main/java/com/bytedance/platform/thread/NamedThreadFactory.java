/*
 * ThreadFactory that names threads prefix-thread-N, with N counting up from 0. When a handler is
 * given, any throwable escaping a task is passed to it instead of ending the thread uncaught.
 */
package com.bytedance.platform.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final ThrowableHandler exceptionHandler;

    @Override
    public synchronized Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix + "-thread-" + count) {
            @Override
            public void run() {
                if (exceptionHandler != null) {
                    try {
                        super.run();
                    } catch (Throwable throwable) {
                        // After the handler returns, the thread ends normally unless the handler
                        // itself rethrows.
                        exceptionHandler.handle(throwable);
                    }
                } else {
                    super.run();
                }
            }
        };
        count++;
        return t;
    }

    public int count;

    public NamedThreadFactory(String namePrefix, ThrowableHandler exceptionHandler) {
        this.namePrefix = namePrefix;
        this.exceptionHandler = exceptionHandler;
    }
}
