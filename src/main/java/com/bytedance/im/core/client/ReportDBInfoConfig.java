package com.bytedance.im.core.client;

/**
 * Settings of the IM database report; enable is 1 when the report is on.
 */
public class ReportDBInfoConfig {
    public int enable;
}
