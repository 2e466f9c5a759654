package com.bytedance.config2.support;

/**
 * The host's log, which the config SDK writes its own lines to, by level.
 */
public interface Logger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
