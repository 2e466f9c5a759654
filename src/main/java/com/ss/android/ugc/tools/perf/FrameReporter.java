/*
 * Sends one analytics event that sums a batch of frame timings for a named scene.
 */
package com.ss.android.ugc.tools.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.analytics.EventParams;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class FrameReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FrameReporter INSTANCE = new FrameReporter();

    public static final void reportFetchFrames(List<Long> frames, String scene) {
        if (PatchProxy.proxy(new Object[]{frames, scene}, null, changeQuickRedirect, true, 70658).isSupported) {
            return;
        }
        // An empty list sends nothing.
        if (frames.isEmpty()) {
            return;
        }
        // Duration is the sum of all entries and count is the list size; e.g. frames 16, 17 and 33
        // give duration 66 and count 3.
        ToolsContextProvider.eventSender.send("tool_performance_fetch_frames", EventParams.create().putLong("duration", CollectionsKt.sumOfLong(frames)).putInt("count", frames.size()).putString("scene", scene).params);
    }
}
