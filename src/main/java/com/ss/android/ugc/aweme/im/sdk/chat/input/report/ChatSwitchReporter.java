/*
 * Reports a panel switch in the chat input as a single analytics event, chosen by the target panel
 * and the panel the switch came from. It first looks up the conversation index and turns it into
 * an index text and a chat type. It then sends an emoji-panel, photo-panel or keyboard show event.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.report;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Metadata;

@Metadata
public final class ChatSwitchReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChatSwitchReporter INSTANCE = new ChatSwitchReporter();

    public static final void reportSwitch(int fromPanel, int toPanel, ChatParams chatParams) {
        long longValue;
        String chatType;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(fromPanel), Integer.valueOf(toPanel), chatParams}, null, changeQuickRedirect, true, 13344).isSupported) {
            // A null chatParams passes a null conversation id on to the index lookup.
            String conversationId = chatParams != null ? chatParams.getConversationId() : null;
            ConversationMemberManager.Companion impl = ConversationMemberManager.Companion;
            Long fallback = null;
            if (impl != null) {
                longValue = impl.getConversationIndex(conversationId);
            } else {
                // Unboxing the null fallback throws when no implementation is set.
                longValue = fallback.longValue();
            }
            String indexText = Long.toString(longValue);
            // Only a positive index counts as private; 0 or a negative value is reported as group.
            // For example, index 42 gives indexText "42" and chatType private.
            if (longValue > 0L) {
                chatType = "private";
            } else {
                chatType = "group";
            }
            // Target 1 is the emoji panel: sources -2, -1 and 7 map to switch_from_text, popup and
            // switch_from_picture, and any other source sends nothing.
            if (toPanel == 1) {
                if (fromPanel == -2) {
                    ImEventTracker.reportEmojiPanelShow(conversationId, indexText, chatType, "chat", "switch_from_text");
                    return;
                } else if (fromPanel == -1) {
                    ImEventTracker.reportEmojiPanelShow(conversationId, indexText, chatType, "chat", "popup");
                    return;
                } else if (fromPanel == 7) {
                    ImEventTracker.reportEmojiPanelShow(conversationId, indexText, chatType, "chat", "switch_from_picture");
                    return;
                } else {
                    return;
                }
            } else if (toPanel != -2) {
                // Target 7 is the photo panel, reported under message instead of chat; its sources
                // -2, -1 and 1 map to switch_from_text, popup and switch_from_emoji.
                if (toPanel == 7) {
                    if (fromPanel == -2) {
                        ImEventTracker.reportPhotoPanelShow(conversationId, indexText, chatType, "message", "switch_from_text");
                        return;
                    } else if (fromPanel == -1) {
                        ImEventTracker.reportPhotoPanelShow(conversationId, indexText, chatType, "message", "popup");
                        return;
                    } else if (fromPanel == 1) {
                        ImEventTracker.reportPhotoPanelShow(conversationId, indexText, chatType, "message", "switch_from_emoji");
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Targets other than 1, 7 and -2 produce no event.
                    return;
                }
            } else if (fromPanel == -1) {
                ImEventTracker.reportKeyboardShow(conversationId, indexText, chatType, "chat", "popup");
            } else if (fromPanel == 1) {
                ImEventTracker.reportKeyboardShow(conversationId, indexText, chatType, "chat", "switch_from_emoji");
            } else if (fromPanel == 7) {
                ImEventTracker.reportKeyboardShow(conversationId, indexText, chatType, "chat", "switch_from_picture");
            }
        }
    }
}
