/*
 * Gson-mapped extra info for a suggestion word, holding the source comment id, the source group id
 * and a message string.
 */
package com.ss.android.ugc.aweme.friends.model;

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
}
