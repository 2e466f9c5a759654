/*
 * Single shared reporter that turns share-panel events into chat log calls. reportSyncDaily and
 * reportChooseUser both go through reportShare with a fixed source string. reportShare looks up
 * the conversation so the event is tagged as group or private. reportShareEntry logs a separate
 * fast-shoot event instead. reportShareDefault behaves like a default argument, where bit 2 of
 * mask replaces from with null.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;

public final class VideoPublishShareReporter {
    public static ChangeQuickRedirect quickRedirect;
    public static final VideoPublishShareReporter INSTANCE = new VideoPublishShareReporter();

    public final void reportPlaceholder(boolean enabled, boolean checked, String _chatId, String source, String type, String extra) {
    }

    public final void reportShareEntry() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28524).isSupported) {
            return;
        }
        ChatLogUtils.logPublishFastShoot();
    }

    public final void reportSyncDaily(String _chatId) {
        if (PatchProxy.proxy(new Object[]{_chatId}, this, quickRedirect, false, 28526).isSupported) {
            return;
        }
        reportShare(_chatId, "sync_daily");
    }

    public final void reportChooseUser(String _chatId) {
        if (PatchProxy.proxy(new Object[]{_chatId}, this, quickRedirect, false, 28527).isSupported) {
            return;
        }
        reportShare(_chatId, "choose_user");
    }

    public static void reportShareDefault(VideoPublishShareReporter reporter, String _chatId, String from, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{reporter, _chatId, from, Integer.valueOf(mask), marker}, null, quickRedirect, true, 28525).isSupported) return;
        // For example, mask 2 or 3 discards the passed from, while mask 0 or 1 keeps it.
        if ((mask & 2) != 0) {
            from = null;
        }
        reporter.reportShare(_chatId, from);
    }

    public final void reportShare(String _chatId, String from) {
        if (PatchProxy.proxy(new Object[]{_chatId, from}, this, quickRedirect, false, 28523).isSupported) return;
        if (from == null) {
            // Because defaultSource returns null, a null from still reaches the log as null.
            from = defaultSource();
        }
        Conversation conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(_chatId);
        // An unknown conversation id counts as private; only a stored conversation that reports
        // isGroupChat yields group.
        boolean isGroupChat = conversationByConvId != null && conversationByConvId.isGroupChat();
        String source = from;
        String chatType = isGroupChat ? "group" : "private";
        ChatLogUtils.logImShootEvent("chat", source, chatType);
    }

    public final String defaultSource() {
        return null;
    }
}
