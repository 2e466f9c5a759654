/*
 * Handles taps on the clickable mute-notice span. Each tap logs a notice-card click tagged with
 * card type "mute", then opens the group detail screen for the conversation when the conversation
 * manager can find it. Show and long-click events are ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MuteNoticeClickListener implements ChatMessageBinder.MentionSpanStyle.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; the conversation itself is looked up again on each click, so the
     * latest copy is used.
     */
    public final String conversationId;

    @Override
    public void onShow() {
    }

    @Override
    public void onLongClick(View view) {
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16219).isSupported) {
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("card_type", "mute");
            Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
            // Logged even when no conversation is found, with a null conversation ID.
            ImEventTracker.logNoticeCardEvent(conversationByConvId != null ? conversationByConvId.getConversationId() : null, ImCoreUtils.getGroupTypeLabel(conversationByConvId), "click_notice_card", 0, Boolean.valueOf(true), linkedHashMap);
            // The detail screen opens only for a found conversation, using the tapped view's
            // context.
            if (conversationByConvId != null) {
                ImCoreUtils.openGroupDetail(conversationByConvId, view.getContext());
            }
        }
    }

    public MuteNoticeClickListener(String str) {
        this.conversationId = str;
    }
}
