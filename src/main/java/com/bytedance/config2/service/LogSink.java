package com.bytedance.config2.service;

/**
 * Where the config SDK writes its log lines; the host supplies it.
 */
public interface LogSink {
    void debug(String tag, String message);

    void verbose(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);
}
