package com.ss.android.ugc.aweme.im.service;

/**
 * The IM module's error monitor, as the notice service hands it out.
 */
public interface IMErrorMonitor {
    /** Reports one trace message. */
    void logEvent(String traceMessage);
}
