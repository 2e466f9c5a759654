/*
 * Measures how long the media browser stays open and reports it once per browse session.
 * recordStart stamps the start time, and recordEndAndReport stamps the end time. It then sends the
 * difference in milliseconds as the "duration" param of the "im_media_browser" event and resets
 * both times. The times are static, so all callers share one session.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class BrowseDurationTracker {
    public static long endTime;
    public static final BrowseDurationTracker instance = new BrowseDurationTracker();
    public static long startTime;
    public static ChangeQuickRedirect quickRedirect;

    public static final void recordEndAndReport() {
        if (!PatchProxy.proxy(new Object[0], null, quickRedirect, true, 23688).isSupported && endTime <= 0) {
            BrowseDurationTracker browseDurationTracker = instance;
            endTime = System.currentTimeMillis();
            // No report is sent when the start was never recorded or the clock did not move
            // forward; the times are reset either way.
            if (startTime > 0 && endTime > startTime) {
                long j = endTime - startTime;
                EventReporter.onEvent("im_media_browser", EventParamsBuilder.newBuilder().appendParam("duration", j).params);
                ImLog.logDebug("im_media_browser", "duration = " + j);
            }
            // Resetting sets endTime back to 0, so the endTime <= 0 check passes on each later
            // call and the next session starts fresh.
            browseDurationTracker.reset();
        }
    }

    public static final void recordStart() {
        if (!PatchProxy.proxy(new Object[0], null, quickRedirect, true, 23689).isSupported) {
            // Only the first start counts; later calls before an end keep the earlier time. For
            // example, starts at 1000 and 2000 followed by an end at 4500 report 3500.
            if (startTime <= 0) {
                startTime = System.currentTimeMillis();
            }
        }
    }

    private void reset() {
        startTime = 0;
        endTime = 0;
    }
}
