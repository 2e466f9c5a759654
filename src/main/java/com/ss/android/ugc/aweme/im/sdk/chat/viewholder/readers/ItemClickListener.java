/*
 * Handles a tap on one reader's row or avatar by opening that member's profile and sending a click
 * event. Taps that ClickDebouncer reports as rapid, using a 500 ms window, are dropped first.
 * ReaderViewHolder creates one instance on each bind, and the instance keeps the member it was
 * built with.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserProfileNavigator;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FansGroupMember member;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16076).isSupported) {
            // A tap flagged as rapid is only logged. It returns before navigation or tracking, so
            // a double tap does not open the profile a second time.
            if (ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                ImLog.logInfo("HasReadAdapter", "has read double click");
                return;
            }
            ImSaasHelper.markLogicModify("暂不支持打开个人主页");
            ImUserProfileNavigator profileNavigator = ImUserProfileNavigator.INSTANCE;
            IMUser user = this.member.getUser();
            // The member's user may be null. In that case a null uid is still passed to both the
            // navigator and the tracker; neither call is skipped.
            profileNavigator.openProfile(user != null ? user.getUid() : null);
            ImEventTracker instance = ImEventTracker.getInstance();
            IMUser user2 = this.member.getUser();
            instance.sendEvent(user2 != null ? user2.getUid() : null, "chat_message_read", "click_head");
        }
    }

    public ItemClickListener(FansGroupMember fansGroupMember) {
        this.member = fansGroupMember;
    }
}
