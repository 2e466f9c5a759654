package com.bytedance.im.core.client;

/**
 * Settings of the IM task report: enable is 1 when it is on, and the durations, in milliseconds,
 * mark a task as timed out, as running too long, or as calling back too late.
 */
public class ReportTaskInfoConfig {
    public int enable;
    public long timeoutDurationMs;
    public long executeTooLongMs;
    public long callbackTooLongMs;
}
