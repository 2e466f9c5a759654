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
}
