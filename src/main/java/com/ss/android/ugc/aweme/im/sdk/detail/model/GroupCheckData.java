/*
 * Gson-mapped group check payload. Each field is public, nullable and bound to the JSON name in
 * its @SerializedName, and the getters and setters read and write the fields directly, with no
 * validation or copying. Because it is Serializable, Java serialization of an instance also writes
 * the follow list and the users in it.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GroupCheckData implements Serializable {
    @SerializedName("biz_ext")
    public String bizExt;
    @SerializedName("check_ext")
    public String checkExt;
    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("conversation_short_id")
    public String conversationShortId;
    @SerializedName("group_avatar")
    public String groupAvatar;
    /**
     * Boxed, so a missing member count stays null instead of reading as 0; check for null before
     * unboxing.
     */
    @SerializedName("group_member_count")
    public Integer groupMemberCount;
    @SerializedName("group_name")
    public String groupName;
    /**
     * Also boxed: null means the response carried no join type, which is different from any
     * numeric value.
     */
    @SerializedName("join_type")
    public Integer joinType;
    @SerializedName("group_second_avatar")
    public String secondGroupAvatar;
    /**
     * The wildcard lets a list of any IMUser subtype be assigned through the setter.
     */
    @SerializedName("to_follow_user_list")
    public List<? extends IMUser> toFollowUserList;

    public final String getBizExt() {
        return this.bizExt;
    }

    public final String getCheckExt() {
        return this.checkExt;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final String getConversationShortId() {
        return this.conversationShortId;
    }

    public final String getGroupAvatar() {
        return this.groupAvatar;
    }

    public final Integer getGroupMemberCount() {
        return this.groupMemberCount;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getJoinType() {
        return this.joinType;
    }

    public final String getSecondGroupAvatar() {
        return this.secondGroupAvatar;
    }

    /**
     * The unchecked cast returns the same list, typed for reading as IMUser. Adding a plain IMUser
     * to a list of a narrower subtype would not fail here, but it could break code that still
     * holds the original list.
     */
    public final List<IMUser> getToFollowUserList() {
        return (List<IMUser>) this.toFollowUserList;
    }

    public final void setBizExt(String str) {
        this.bizExt = str;
    }

    public final void setCheckExt(String str) {
        this.checkExt = str;
    }

    public final void setConversationId(String str) {
        this.conversationId = str;
    }

    public final void setConversationShortId(String str) {
        this.conversationShortId = str;
    }

    public final void setGroupAvatar(String str) {
        this.groupAvatar = str;
    }

    public final void setGroupMemberCount(Integer num) {
        this.groupMemberCount = num;
    }

    public final void setGroupName(String str) {
        this.groupName = str;
    }

    public final void setJoinType(Integer num) {
        this.joinType = num;
    }

    public final void setSecondGroupAvatar(String str) {
        this.secondGroupAvatar = str;
    }

    public final void setToFollowUserList(List<? extends IMUser> list) {
        this.toFollowUserList = list;
    }
}
