package com.bytedance.apm.trace.api;

/**
 * Places a span in its trace: its parent, the span it follows, and the thread it ran on.
 */
public interface SpanBuilder {
    SpanBuilder setParentId(long spanId);

    SpanBuilder setReferenceId(long spanId);

    SpanBuilder setThreadName(String threadName);
}
