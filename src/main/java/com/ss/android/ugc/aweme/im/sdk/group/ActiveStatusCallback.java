/*
 * Applies the result of an active-status fetch to GroupManager's singleton and then runs the
 * supplied callback, on success and on error alike. On a report, pendingIds is rebuilt from the
 * entries ActiveStatusManager judges active, and the full map is stored with setTimestamps. The
 * callback runs last, so it sees the updated state.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ActiveStatusCallback
implements ReportCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Runs after either outcome; from the fragment's fetchActiveStatus it refreshes the invite
     * view model.
     */
    public final Function0 callback;

    public ActiveStatusCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, quickRedirect, false, 18600).isSupported) {
            return;
        }
        // A null throwable only skips the log; the callback still runs.
        if (throwable != null) {
            AppLogger.info("GroupMemberVideoChatViewModel onUserActiveStatusFetchError: " + throwable.getMessage());
        }
        this.callback.invoke();
    }

    @Override
    public void onReport(Map<String, Long> map, Map<String, ConvActiveStatus> statusMap) {
        if (PatchProxy.proxy(new Object[]{map, statusMap}, this, quickRedirect, false, 18601).isSupported) {
            return;
        }
        // Clearing first drops ids that were active in an earlier report but are absent or
        // inactive now.
        GroupManager.Companion.getInstance().pendingIds.clear();
        for (Map.Entry entry : map.entrySet()) {
            // Only the first element of the returned pair decides whether the key is added.
            if (ActiveStatusManager.getActiveStatus(((Number) entry.getValue()).longValue()).getFirst()) {
                ((Set) GroupManager.Companion.getInstance().pendingIds).add(entry.getKey());
            }
        }
        ImLog.logDebug("xrtc_CallingInviteFiendBottomSheetFragment",
                "onUserActiveStatusFetched: [" + map.size() + "], activeMember: " + GroupManager.Companion.getInstance().pendingIds.size());
        GroupManager.Companion.getInstance().setTimestamps(map);
        this.callback.invoke();
    }
}
