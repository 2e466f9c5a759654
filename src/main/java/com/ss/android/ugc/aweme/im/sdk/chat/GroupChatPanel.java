package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;

/**
 * The chat panel of a group chat. Its title bar names the group; the left button closes the chat,
 * and the right one opens the group's detail (a fans group shows its entry there). The other
 * methods are the points where the half-screen panel changes the behaviour.
 */
public class GroupChatPanel extends DouYinBaseChatPanel {
    public final ChatGroupState groupInfo;
    /** Null until the conversation exists locally. */
    public Conversation groupConversation;

    public GroupChatPanel(LifecycleOwner lifecycleOwner, View view, ChatGroupState groupInfo) {
        super(lifecycleOwner, view, groupInfo);
        this.groupInfo = groupInfo;
        this.groupConversation = ConversationManager.Companion.getInstance().getConversationByConvId(groupInfo.getConversationId());
    }

    /**
     * The group's name, else the temporary title the chat was opened with, else the name the chat
     * list gives a group with none.
     */
    @Override
    public void initTitleBar(ImTextTitleBar bar) {
        Conversation conversation = groupConversation;
        String title = conversation != null && conversation.getCoreInfo() != null ? conversation.getCoreInfo().getName() : null;
        title = TextUtils.isEmpty(title) ? groupInfo.getTempTitle() : title;
        bar.setTitle(TextUtils.isEmpty(title) ? bar.getContext().getString(R.string.group) : title);
        bar.setRightIcon(R.drawable.im_half_chat_right_icon_alt);
        applyTitleLayoutStyle();
        checkFansGroupEntry();
        bindTitleBarClicks(bar);
    }

    /** The title bar's right button: the group's detail. */
    @Override
    public void handleFullModeAction() {
        ImCoreUtils.openGroupDetail(groupConversation, activity);
    }

    @Override
    public void onConversationUpdate(Conversation conversation) {
        groupConversation = conversation;
        super.onConversationUpdate(conversation);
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
}
