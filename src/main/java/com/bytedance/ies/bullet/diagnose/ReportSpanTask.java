/*
 * Runs on the manager's worker and hands one span and its stage to each reporter in list order. A
 * throw from one reporter is caught and dropped, so later reporters still receive the span.
 */
package com.bytedance.ies.bullet.diagnose;

import com.bytedance.ies.bullet.service.base.diagnose.SpanInfo;
import com.bytedance.ies.bullet.service.base.diagnose.SpanReporter;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;
import kotlin.ResultKt;

@Metadata
public final class ReportSpanTask implements Runnable {
    public final SpanInfo spanInfo;
    public final LoadStage stage;

    @Override
    public final void run() {
        // The loop walks a snapshot of the list, so reporters added meanwhile miss this span.
        for (SpanReporter spanReporter : DiagnoseManager.reporters) {
            try {
                spanReporter.report(spanInfo, stage);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    public ReportSpanTask(SpanInfo spanInfo, LoadStage loadStage) {
        super();
        this.spanInfo = spanInfo;
        stage = loadStage;
    }
}
