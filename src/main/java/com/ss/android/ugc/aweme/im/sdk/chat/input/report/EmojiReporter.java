/*
 * Reports a sent emoji with a source label chosen from the panel type and the action, together
 * with the emoji id and the conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.report;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.userx.XmojiEmoji;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

public class EmojiReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void reportEmoji(int chatPanelType, int action, EmojiItem emojiItem, ChatParams chatParams) {
        String emojiId;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(chatPanelType), Integer.valueOf(action), emojiItem, chatParams}, null, changeQuickRedirect, true, 13343).isSupported) {
            // emojiItem, its model and chatParams are dereferenced without checks, so all three
            // must be non-null.
            emojiId = String.valueOf(emojiItem.model.getId());
            String conversationId = chatParams.getConversationId();
            // Panel type 11 takes priority over action and reports xmoji; for an XmojiEmoji model,
            // the xmoji id replaces the model id.
            if (chatPanelType == 11) {
                EmojiModel model = emojiItem.model;
                if (model instanceof XmojiEmoji) {
                    emojiId = ((XmojiEmoji) model).getXmojiId();
                }
                ImEventTracker.reportEmojiSend("xmoji", emojiId, conversationId);
                return;
            }
            // Action 2 is reported as favorite, 3 and 4 as recommended and 1 as system; any other
            // action, such as 0, sends nothing.
            if (action == 2) {
                ImEventTracker.reportEmojiSend("favorite_emoji", emojiId, conversationId);
            } else if (action == 3 || action == 4) {
                ImEventTracker.reportEmojiSend("recommended_emoji", emojiId, conversationId);
            } else if (action == 1) {
                ImEventTracker.reportEmojiSend("system_emoji", emojiId, conversationId);
            }
        }
    }
}
