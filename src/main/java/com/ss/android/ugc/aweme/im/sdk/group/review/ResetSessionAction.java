/*
 * Resets group-apply state: it clears the apply manager's records, removes the review entry from
 * the session list by its identity, and zeroes the badge count. The shared INSTANCE is the action
 * the review cell passes to the delete confirmation.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.apply.GroupApplyManager;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ResetSessionAction extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ResetSessionAction INSTANCE = new ResetSessionAction();

    @Override
    public Object invoke() {
        invokeReset();
        return Unit.INSTANCE;
    }

    public final void invokeReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20177).isSupported) {
            return;
        }
        GroupApplyManager.getInstance().clear();
        // The id must match EnterGroupReviewCell.getIdentity for the entry to be removed.
        SessionListManager.getInstance().removeNoticeSessionById("enter_group_review_cell_session_id_1");
        ImConfig2.setBadgeCount(0);
    }

    public ResetSessionAction() {
        super(0);
    }
}
