/*
 * One destination of the SDK's log, with one method per level; Logger passes a null throwable
 * except from e(msg, tr).
 */
package com.bytedance.bdlocation.log;

/**
 * An output of the SDK's log.
 */
public interface Printer {
    void v(String tag, String msg, Throwable tr);

    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
