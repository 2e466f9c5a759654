/*
 * Receives the outcome of a direct IM share started from a contact row. It reaches the fragment
 * through the factory that created it and uses the fragment's pendingShare and pendingContact,
 * which the row tap set just before sharing.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasShareCallback;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareTracker;
import com.ss.android.ugc.sicily.share.impl.adapter.SharedUids;
import com.ss.android.ugc.sicily.share.impl.status.ShareStatusReporter;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class ShareCallback implements ISaasShareCallback {
    public static ChangeQuickRedirect quickRedirect;

    public ShareCallback(ShareCallbackFactory shareCallbackFactory) {
        this.factory = shareCallbackFactory;
    }

    @Override
    public void onShareSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67082).isSupported) {
            // A null pendingShare means no tap was recorded, and the success then has no effect.
            Pair<Integer, String> pair = this.factory.fragment.pendingShare;
            if (pair != null) {
                // Marking the secUid in SharedUids makes later taps on this contact no-ops, and
                // the row at the stored position is redrawn to reflect that.
                SharedUids.getSelectedUids().add(pair.getSecond());
                ContactShareFragment.getAdapterOf(this.factory.fragment).notifyItemChanged(pair.getFirst().intValue());
                ShareStatusReporter shareStatusReporter = ShareStatusReporter.INSTANCE;
                SicilyStruct struct = ContactShareFragment.getStructOf(this.factory.fragment);
                // String.valueOf turns a null id into the text "null", so the report is still sent
                // when no struct is available.
                ShareStatusReporter.reportStats$default(shareStatusReporter, String.valueOf(struct != null ? FeedStructKt.getAwemeId(struct) : null), "im_share", 0, 4, null);
                ShareTracker.INSTANCE.reportShareVideo();
                ShareTracker.INSTANCE.prepareImShareMessage(this.factory.fragment.pendingContact);
            }
        }
    }

    @Override
    public void onShareFail(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 67083).isSupported) {
            // Every failure shows the same generic toast; the failure message is not used.
            ToastUtils.show(ContactShareFragment.getContextOf(this.factory.fragment), R.string.share_error);
        }
    }

    public final ShareCallbackFactory factory;
}
