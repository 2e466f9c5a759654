package com.bytedance.apm6.util.log;

/**
 * Where the APM SDK's log lines go; the host or the SDK sets one implementation.
 */
public interface LogDelegate {
    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);

    void warn(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    void debug(String tag, String msg);
}
