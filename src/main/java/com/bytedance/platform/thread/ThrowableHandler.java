/*
 * Callback for throwables, with stock choices: NO_OP and SILENT ignore the throwable, THROWING
 * rethrows it wrapped, and DEFAULT is SILENT.
 */
package com.bytedance.platform.thread;

/**
 * 错误处理
 */
public interface ThrowableHandler {
    ThrowableHandler NO_OP = new ThrowableHandler() {
        @Override
        public void handle(Throwable throwable) {
        }
    };
    ThrowableHandler SILENT = new ThrowableHandler() {
        @Override
        public void handle(Throwable throwable) {
        }
    };
    ThrowableHandler THROWING = new ThrowableHandler() {
        @Override
        public void handle(Throwable throwable) {
            // A null argument is ignored; anything else is rethrown wrapped in a RuntimeException.
            if (throwable != null) {
                throw new RuntimeException("Request threw uncaught throwable", throwable);
            }
        }
    };
    ThrowableHandler DEFAULT = SILENT;

    void handle(Throwable throwable);
}
