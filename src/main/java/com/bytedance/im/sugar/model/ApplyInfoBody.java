/*
 * A plain model that Gson fills from JSON. Each field binds to the snake_case key named in its
 * SerializedName, so a field can be renamed freely, but changing a key string breaks parsing. Ids,
 * index and times are longs, and ext is a string-to-string map.
 */
package com.bytedance.im.sugar.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ApplyInfoBody {
    @SerializedName("apply_id")
    public long applyId;
    @SerializedName("conversation_short_id")
    public long conversationShortId;
    @SerializedName("conversation_type")
    public int conversationType;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("apply_status")
    public int applyStatus;
    @SerializedName("command_type")
    public int commandType;
    @SerializedName("invite_user_id")
    public long inviteUserId;
    @SerializedName("ext")
    public Map<String, String> ext;
    @SerializedName("index")
    public long index;
    @SerializedName("modify_user")
    public long modifyUser;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("create_time")
    public long createTime;

    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("sec_invite_uid")
    public String secInviteUid;

}
