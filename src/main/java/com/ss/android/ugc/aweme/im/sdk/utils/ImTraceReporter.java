/*
 * Implements IMErrorMonitor by passing each trace message unchanged to
 * ImWsDispatcher.instance.notifyEvent. A single shared instance is exposed for registration.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.ImWsDispatcher;
import com.ss.android.ugc.aweme.im.service.IMErrorMonitor;

import kotlin.Metadata;

@Metadata
public final class ImTraceReporter implements IMErrorMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImTraceReporter instance = new ImTraceReporter();

    @Override
    public void logEvent(String traceMessage) {
        if (PatchProxy.proxy(new Object[]{traceMessage}, this, changeQuickRedirect, false, 28960).isSupported) {
            return;
        }
        // No filtering or formatting happens here, and whatever text arrives is what the
        // dispatcher receives.
        ImWsDispatcher.instance.notifyEvent(traceMessage);
    }
}
