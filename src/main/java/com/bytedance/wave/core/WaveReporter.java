/*
 * Holds one process-wide ReportWay, set to a DefaultReporter when the class loads, and sends logs
 * and error reports to it. Log lines get a WaveDetail or WaveKey prefix. Reports are wrapped in a
 * NodeException whose message starts with the reporter tag and whose code is a string.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;

@Metadata
public final class WaveReporter {

    /**
     * Volatile, so a replacement set on one thread is seen by all callers; every method
     * dereferences it, so setting null makes later calls throw NullPointerException.
     */
    public static volatile ReportWay reporter;

    public static final WaveReporter INSTANCE;

    public final ReportWay getReporter() {
        return reporter;
    }

    public final void setReporter(ReportWay reportWay) {
        reporter = reportWay;
    }

    public final void logDetail(final String msg) {
        String str = "WaveDetail: " + msg;
        reporter.log(str);
    }

    public final void logKey(final String msg) {
        String str = "WaveKey: " + msg;
        reporter.log(str);
    }

    public final void report(final String msg, int code, Throwable err) {
        // Int codes become strings, e.g. 777002 becomes "777002".
        INSTANCE.report(msg, String.valueOf(code), err);
    }

    public final void report(String msg, final String code, final Throwable err) {
        ReportWay reportWay = reporter;
        StringBuilder builder = new StringBuilder();
        builder.append("WaveReporter | msg:").append(msg);
        String prefix = builder.toString();
        NodeException exception = new NodeException(prefix, code, err);
        reportWay.report(exception);
    }

    public static void report$default(WaveReporter waveReporter, String msg, int code, Throwable err, int mask, Object marker) {
        // Mask value 4 drops err and passes null.
        waveReporter.report(msg, code, (mask & 4) != 0 ? null : err);
    }

    static {
        WaveReporter instance = new WaveReporter();
        INSTANCE = instance;
        reporter = new DefaultReporter();
    }
}
