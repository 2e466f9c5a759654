package com.ss.android.bytedcert.contract;

/**
 * Where the identity check hands its metrics (an event and its data as text).
 */
public interface LogAdapter {
    void logMetrics(String event, String data);
}
