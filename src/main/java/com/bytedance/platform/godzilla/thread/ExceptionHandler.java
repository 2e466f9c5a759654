/*
 * Declares a callback that receives throwables caught by thread code, plus three shared instances:
 * swallowingHandler and silentHandler both discard what they get, and rethrowHandler turns it into
 * an unchecked exception. defaultHandler is the same object as silentHandler.
 */
package com.bytedance.platform.godzilla.thread;

/**
 * 用以处理异常信息的结构
 */

public interface ExceptionHandler {
    void handle(Throwable throwable);

    /** Swallows throwables. */
    public final static ExceptionHandler swallowingHandler = new ExceptionHandler() {
        @Override
        public void handle(Throwable throwable) {
            // Do nothing.
        }
    };

    /** Ignores throwables. */
    public final static ExceptionHandler silentHandler = new ExceptionHandler() {
        @Override
        public void handle(Throwable throwable) {
        }
    };

    /** Throwables are rethrown as a {@code RuntimeException}.  */
    public final static ExceptionHandler rethrowHandler = new ExceptionHandler() {
        @Override
        public void handle(Throwable throwable) {
            // handle(null) returns without throwing; only a real throwable is wrapped, and it is
            // kept as the cause.
            if (throwable != null) {
                throw new RuntimeException("Request threw uncaught throwable", throwable);
            }
        }
    };

    /** The default Throwable handler.  */
    public final static ExceptionHandler defaultHandler = silentHandler;
}
