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
    public final ImTextTitleBar chatTitleBar;
    /** Null until the conversation exists locally. */
    public Conversation singleConversation;
    /** Set by the half-screen panel after construction. */
    public boolean isHalfMode;

    public SingleChatPanel(LifecycleOwner lifecycleOwner, View view, ChatConversation chatParams) {
        super(lifecycleOwner, view, chatParams);
        this.chatParams = chatParams;
        this.chatTitleBar = titleBar;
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
        bar.setOnTitlebarClickListener(new ImTextTitleBar.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {
                handleCloseClick();
            }

            @Override
            public void onRightClick() {
                handleFullModeAction();
            }

            @Override
            public void onTitleClick() {
                openChat();
            }

            @Override
            public void onDoubleClick() {
            }

            @Override
            public void onSubTitleClick() {
            }
        });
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

    @Override
    public void onStateChanged(int state) {
        handleFullModeUpdate(state);
    }

    /** The full-screen title bar style. */
    public void applyTitleLayoutStyle() {
        chatTitleBar.resetStyle();
    }

    /** The full-screen panel has the keyboard already; the half-screen one expands first. */
    public void showSoftInput() {
    }

    /** The chat is open in full already; the half-screen panel expands it. */
    public void openChat() {
    }

    /** The right button of the title bar: the chat's input collapses to show the whole list. */
    public void handleFullModeAction() {
        changeInputState(0, "titleBarRight");
    }

    public void handleCloseClick() {
        if (fragment instanceof BaseChatFragment) {
            ((BaseChatFragment) fragment).close(true);
        } else {
            activity.onBackPressed();
        }
    }

    /** The conversation's read state changed. */
    public void onMessageRead(Conversation conversation) {
        singleConversation = conversation;
    }

    /** The title bar is set up for this conversation. */
    public void onMessageSent(Conversation conversation) {
        showMoveOutMsgBoxBarIf(conversation);
    }

    /** The input changed state; the full-screen panel keeps the list at the newest message. */
    public void handleFullModeUpdate(int state) {
        if (state != 0) {
            layoutManager.scrollToBottom("handleFullModeUpdate");
        }
    }

    /** The typed text changed; enabled tells whether it can be sent. */
    public void onInputChanged(String text, boolean enabled) {
    }
}
