/*
 * Holds where a suggestion came from. Gson reads commentId from src_comment_id, groupId from
 * src_group_id and msg from msg. The getters return these values as stored, or null when absent.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SugWordsExtraInfo {
    @SerializedName("src_comment_id")
    public String commentId;
    @SerializedName("src_group_id")
    public String groupId;
    @SerializedName("msg")
    public String msg;

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getMsg() {
        return this.msg;
    }
}
