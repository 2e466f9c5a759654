package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

/**
 * The chat panel of a one-to-one chat (friend, stranger, enterprise or supporter). Its title bar
 * names the peer; the left button closes the chat. The other methods are the points where the
 * half-screen panel changes the behaviour.
 */
public class SingleChatPanel extends DouYinBaseChatPanel {
    public final ChatConversation chatParams;
    /** Null until the conversation exists locally. */
    public Conversation singleConversation;

    public SingleChatPanel(LifecycleOwner lifecycleOwner, View view, ChatConversation chatParams) {
        super(lifecycleOwner, view, chatParams);
        this.chatParams = chatParams;
        this.singleConversation = ConversationManager.Companion.getInstance().getConversationByConvId(chatParams.getConversationId());
    }

    /**
     * The peer's name, else the temporary title the chat was opened with.
     */
    @Override
    public void initTitleBar(ImTextTitleBar bar) {
        IMUser peer = chatParams.getFromUser();
        String title = peer != null ? peer.getDisplayName() : null;
        bar.setTitle(TextUtils.isEmpty(title) ? chatParams.getTempTitle() : title);
        applyTitleLayoutStyle();
        bindTitleBarClicks(bar);
    }

    @Override
    public void onConversationUpdate(Conversation conversation) {
        super.onConversationUpdate(conversation);
        onMessageRead(conversation);
    }

    @Override
    public void onInputClick() {
        showSoftInput();
    }

    /** The full-screen panel has the keyboard already; the half-screen one expands first. */
    public void showSoftInput() {
    }

    /** The conversation's read state changed. */
    public void onMessageRead(Conversation conversation) {
        singleConversation = conversation;
    }
}
