package com.ss.engine.report;

import android.content.Context;

/**
 * Whether the engine reports its own play logs, and the context it reports with.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public volatile boolean reportLogByEngine;
    public volatile Context context;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void setReportLogByEngine(boolean enable, Context context) {
        this.reportLogByEngine = enable;
        this.context = context;
    }
}
