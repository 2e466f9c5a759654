package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

/**
 * The chat panel of a group chat. Its title bar names the group; the left button closes the chat,
 * and a fans group shows its entry on the right. The other methods are the points where the
 * half-screen panel changes the behaviour.
 */
public class GroupChatPanel extends DouYinBaseChatPanel {
    public final ChatGroupState groupInfo;
    public final ImTextTitleBar chatTitleBar;
    /** Null until the conversation exists locally. */
    public Conversation groupConversation;
    /** Set by the half-screen panel after construction. */
    public boolean isHalfMode;

    public GroupChatPanel(LifecycleOwner lifecycleOwner, View view, ChatGroupState groupInfo) {
        super(lifecycleOwner, view, groupInfo);
        this.groupInfo = groupInfo;
        this.chatTitleBar = titleBar;
        this.groupConversation = ConversationManager.Companion.getInstance().getConversationByConvId(groupInfo.getConversationId());
    }

    /**
     * The group's name, else the temporary title the chat was opened with.
     */
    @Override
    public void initTitleBar(ImTextTitleBar bar) {
        Conversation conversation = groupConversation;
        String title = conversation != null && conversation.getCoreInfo() != null ? conversation.getCoreInfo().getName() : null;
        bar.setTitle(TextUtils.isEmpty(title) ? groupInfo.getTempTitle() : title);
        applyTitleLayoutStyle();
        checkFansGroupEntry();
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
        groupConversation = conversation;
        super.onConversationUpdate(conversation);
    }

    @Override
    public void onStateChanged(int state) {
        handleFullModeUpdate(state);
    }

    public void checkFansGroupEntry() {
        if (groupInfo.isFansGroup()) {
            showFansGroupEntry();
        }
    }

    /** The title bar's right view is the entry of the fans group. */
    public final void showFansGroupEntry() {
        chatTitleBar.getRightView().setVisibility(View.VISIBLE);
    }

    /** The full-screen title bar style. */
    public void applyTitleLayoutStyle() {
        chatTitleBar.resetStyle();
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
