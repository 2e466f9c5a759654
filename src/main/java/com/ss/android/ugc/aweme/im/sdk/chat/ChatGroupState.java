package com.ss.android.ugc.aweme.im.sdk.chat;

import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMessage;

/**
 * Launch parameters of a group chat (chat type 3): whether it is a fans group, and the check
 * message the group was entered with.
 */
public class ChatGroupState extends ChatParams {
    public boolean fansGroup;
    public GroupCheckMessage groupCheckMessage;

    public final boolean isFansGroup() {
        return this.fansGroup;
    }

    public final void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public final GroupCheckMessage getGroupCheckMessage() {
        return this.groupCheckMessage;
    }

    public final void setGroupCheckMessage(GroupCheckMessage groupCheckMessage) {
        this.groupCheckMessage = groupCheckMessage;
    }

    /** The group's type as the logs name it ("normal", "fans", "creator_fans", "big"...). */
    public final String getGroupType() {
        return com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils.getGroupTypeLabel(
                com.bytedance.ies.im.core.api.conversation.ConversationManager.Companion.getInstance().getConversationByConvId(getConversationId()));
    }
}
