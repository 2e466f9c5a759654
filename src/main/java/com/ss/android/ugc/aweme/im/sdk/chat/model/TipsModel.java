package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.content.Context;
import android.view.View;

import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.chat.view.ChatTipBar;

/**
 * Drives the chat tip bar from the conversation: a conversation still kept in the message box
 * gets the bar (to move it out), any other hides it.
 */
public final class TipsModel {
    public final Context context;
    public final ChatTipBar tipBar;

    public TipsModel(Context context, ChatTipBar tipBar) {
        this.context = context;
        this.tipBar = tipBar;
    }

    public final void bindConversation(Conversation conversation) {
        if (conversation != null && conversation.isInBox()) {
            tipBar.setVisibility(View.VISIBLE);
        } else {
            tipBar.setVisibility(View.GONE);
        }
    }
}
