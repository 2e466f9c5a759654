package com.ss.android.ugc.aweme.im;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import java.util.ArrayList;
import java.util.List;

/**
 * SessionLogger used while the A/B flag is off: a quoted message's hint holds only the sender's
 * nickname and a preview.
 */
public class LegacySessionLogger implements SessionLogger {
    @Override
    public RefMsgHint getRefMsgHint(Message2 message, boolean isGroupOrThread) {
        return ReferenceMessageHelper.fillRefHint(message, isGroupOrThread);
    }

    /**
     * Opens the chat room of the conversation: a group chat when the local conversation is one,
     * else a single chat.
     */
    @Override
    public void openSession(Context context, String conversationId) {
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        int chatType = conversation != null && conversation.isGroupChat() ? 3 : 0;
        ChatRoomActivity.start(ChatRoomParams.newBuilder(context, chatType, conversationId).params);
    }

    /**
     * The content followed by the text as a second content, when the text is not empty.
     */
    @Override
    public List<BaseContent> getRelatedContents(BaseContent content, String text) {
        List<BaseContent> contents = new ArrayList<>(2);
        contents.add(content);
        if (!TextUtils.isEmpty(text)) {
            contents.add(TextContent.obtain(text));
        }
        return contents;
    }
}
