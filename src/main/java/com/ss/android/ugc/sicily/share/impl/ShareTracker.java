/*
 * Builds analytics data for share actions from the request extras held in ShareState.
 * reportShareVideo sends a share_video event carrying those extras. prepareImShareMessage copies
 * the extras into a new Bundle and adds fields that describe an instant-message share to the given
 * contact.
 */
package com.ss.android.ugc.sicily.share.impl;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMConversation;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMUser;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.share.api.IShare.ShareParams;

public final class ShareTracker {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareTracker INSTANCE = new ShareTracker();

    public final void reportShareVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66781).isSupported) {
            return;
        }
        EventLogger.EventBuilder newEvent = EventLogger.helper.newEvent();
        ShareParams shareParams = ShareState.INSTANCE.getShareRequest();
        // When no request is stored, null is what gets passed to putBundle.
        newEvent.putBundle(shareParams != null ? shareParams.extras : null).send("share_video");
    }

    public final void prepareImShareMessage(SaasIMContact contact) {
        Bundle extras;
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 66780).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        ShareParams shareParams = ShareState.INSTANCE.getShareRequest();
        // Copying the extras first lets the keys written below overwrite any extras that share
        // their names.
        if (!(shareParams == null || (extras = shareParams.extras) == null)) {
            bundle.putAll(extras);
        }
        String str = "";
        // chat_type becomes "private" for a single user and "group" for a conversation, and stays
        // empty for other contact types or null.
        if (contact instanceof SaasIMUser) {
            SaasIMUser user = (SaasIMUser) contact;
            String uid = user.getUid();
            // A user without a uid is written with an empty to_user_id instead of null.
            if (uid == null) {
                uid = str;
            }
            bundle.putString("to_user_id", uid);
            // relation_tag records the user's follow status as returned by getFollowStatus.
            bundle.putInt("relation_tag", user.getFollowStatus());
            str = "private";
        } else if (contact instanceof SaasIMConversation) {
            str = "group";
        }
        bundle.putString("message_type", "share_video");
        bundle.putString("chat_type", str);
    }
}
