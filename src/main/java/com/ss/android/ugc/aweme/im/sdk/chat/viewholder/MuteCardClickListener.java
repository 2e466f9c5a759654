/*
 * Handles clicks on the highlighted span in the mute card's title: it logs a notice-card click
 * and, when the conversation can be found, opens its group detail. It keeps only the conversation
 * id and looks the conversation up again on every click.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder.MentionSpanStyle;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class MuteCardClickListener implements MentionSpanStyle.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;

    public MuteCardClickListener(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Left empty: only clicks are handled.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder.MentionSpanStyle.Callback
    public void onShow(View textView) {
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder.MentionSpanStyle.Callback
    public void onDismiss() {
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder.MentionSpanStyle.Callback
    public void onClick(View textView) {
        // A null view ends the click without logging, since opening group detail needs the view's
        // context.
        if (!PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 15317).isSupported && textView != null) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("card_type", "mute");
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(this.conversationId);
            // The event is logged even when the conversation is missing, then with a null id. Its
            // extra fields carry only card_type "mute".
            ImEventTracker.logNoticeCardEvent(conversation != null ? conversation.getConversationId() : null, ImCoreUtils.getGroupTypeLabel(conversation), "click_notice_card", 0, Boolean.valueOf(true), map);
            // Navigation needs a conversation, so a missing one stops after the logging.
            if (conversation != null) {
                ImCoreUtils.openGroupDetail(conversation, textView.getContext());
            }
        }
    }
}
