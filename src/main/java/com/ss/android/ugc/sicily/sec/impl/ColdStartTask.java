/*
 * Runnable that sends the single event "cold_start" through the EventReporter it was built with;
 * SecReportHelper.start posts it with a delay of 1000.
 */
package com.ss.android.ugc.sicily.sec.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ColdStartTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EventReporter reporter;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66299).isSupported) {
            return;
        }
        // If the reporter has not been activated yet, the event is buffered in its pending list
        // and not lost.
        this.reporter.report("cold_start");
    }

    public ColdStartTask(EventReporter eventReporter) {
        this.reporter = eventReporter;
    }
}
