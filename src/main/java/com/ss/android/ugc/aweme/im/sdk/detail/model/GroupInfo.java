/*
 * Holds a group's invite preview as mapped by Gson. Each field is filled from the JSON key in its
 * SerializedName annotation and is null when that key is absent. The getters return the fields as
 * they are, with no defaults. The class is Serializable, so Java serialization works only if
 * GroupOwnerInfo and GroupTaskStatus are serializable too.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What a group invite shows before joining: the group's name, intro, avatars, owner, size and
 * tags, the entry tasks a joiner must meet, and who invited with which ticket.
 */
public final class GroupInfo implements Serializable {
    @SerializedName("conversation_id")
    public String conversationId;
    /**
     * This is boxed, so a missing short id stays null instead of becoming 0.
     */
    @SerializedName("conversation_short_id")
    public Long conversationShortId;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_desc")
    public String groupDesc;
    @SerializedName("group_avatar")
    public String groupAvatar;
    @SerializedName("second_group_avatar")
    public String secondGroupAvatar;
    /**
     * A null value means the JSON carried no count; it does not mean zero members.
     */
    @SerializedName("group_member_count")
    public Integer groupMemberCount;
    @SerializedName("group_owner")
    public GroupOwnerInfo groupOwner;
    @SerializedName("group_tags")
    public List<String> groupTags;
    @SerializedName("group_type")
    public String groupType;
    /**
     * Null when the key is absent; it may also arrive as an empty list.
     */
    @SerializedName("entry_limit")
    public List<GroupTaskStatus> entryLimit;
    @SerializedName("inviter_user_id")
    public String inviterUserId;
    @SerializedName("share_channel")
    public Integer shareChannel;
    @SerializedName("ticket")
    public String ticket;

    public final String getConversationId() {
        return this.conversationId;
    }

    public final Long getConversationShortId() {
        return this.conversationShortId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getGroupDesc() {
        return this.groupDesc;
    }

    public final String getGroupAvatar() {
        return this.groupAvatar;
    }

    public final String getSecondGroupAvatar() {
        return this.secondGroupAvatar;
    }

    public final Integer getGroupMemberCount() {
        return this.groupMemberCount;
    }

    public final GroupOwnerInfo getGroupOwner() {
        return this.groupOwner;
    }

    public final List<String> getGroupTags() {
        return this.groupTags;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final List<GroupTaskStatus> getEntryLimit() {
        // Returns the list itself and not a copy, so a caller that changes it changes this object.
        return this.entryLimit;
    }

    public final String getInviterUserId() {
        return this.inviterUserId;
    }

    public final Integer getShareChannel() {
        return this.shareChannel;
    }

    public final String getTicket() {
        return this.ticket;
    }
}
