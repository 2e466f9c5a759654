package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.im.sdk.group.model.GroupInviteCardInfo;

/** An invitation to a group chat, carrying the group's card. */
public class GroupInviteContent extends BaseContent {
    public GroupInviteCardInfo groupInviteCardInfo;

    public GroupInviteCardInfo getGroupInviteCardInfo() {
        return this.groupInviteCardInfo;
    }
}
