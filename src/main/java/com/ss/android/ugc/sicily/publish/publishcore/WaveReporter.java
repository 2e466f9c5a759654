/*
 * Implements the wave library's ReportWay under the name "ToolsWaveReporter". Node exceptions go
 * to the APM ExceptionMonitor, and log messages are dropped.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.ExceptionMonitor;
import com.bytedance.wave.core.NodeException;
import com.bytedance.wave.core.ReportWay;

import kotlin.Metadata;

@Metadata
public final class WaveReporter implements ReportWay {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String tag = "ToolsWaveReporter";

    @Override
    public String getName() {
        return this.tag;
    }

    @Override
    public void report(NodeException nodeException) {
        if (!PatchProxy.proxy(new Object[]{nodeException}, this, changeQuickRedirect, false, 64113).isSupported) {
            // Only the message text is passed on, not the NodeException object itself.
            ExceptionMonitor.ensureNotReachHere(nodeException.getMsg());
        }
    }

    @Override
    public void log(String str) {
        // The body is empty, so log lines are dropped unless a patch handles the call.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 64112).isSupported) {
        }
    }
}
