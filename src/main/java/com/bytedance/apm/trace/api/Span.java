package com.bytedance.apm.trace.api;

/**
 * One timed operation of a trace: tagged while it runs, finished with its start and end times.
 */
public interface Span {
    SpanBuilder setTag(String key, String value);

    void finish(long startTimestamp, long finishTimestamp);
}
