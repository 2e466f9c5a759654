/*
 * Queued by flush, it reads current runtime info from the session's provider, formats it with the
 * converter of the config the session was created with, and records it as a successful
 * SessionExtraInfo span. Exceptions are printed and go no further.
 */
package com.bytedance.ies.bullet.diagnose;

import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;
import com.bytedance.ies.bullet.service.base.diagnose.trace.EventBuilder;

import kotlin.Metadata;

@Metadata
public final class RuntimeInfoTask implements Runnable {
    public final DiagnoseSession session;

    @Override
    public final void run() {
        try {
            EventBuilder.DefaultImpls.success$default(session.factory.createSpanWithType("SessionExtraInfo", "Runtime_Info", TracePhase.SPAN_GLOBAL_EXTRA).addArg("Runtime_Info", session.factory.config.getLogBeanConverter().format(session.runtimeInfoProvider.getRunTimeInfo())), null, 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RuntimeInfoTask(DiagnoseSession diagnoseSession) {
        super();
        session = diagnoseSession;
    }
}
