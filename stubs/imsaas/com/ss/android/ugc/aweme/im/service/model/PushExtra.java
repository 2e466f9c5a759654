// Stands for the IM SaaS SDK's relocated push extra: the typed extras of a notice push (live room,
// anchor, game, comment thread and report fields).
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;

public class PushExtra {
    @SerializedName("push_type")
    private String pushType;
    @SerializedName("room_id")
    private Long roomId;
    @SerializedName("room_owner_id")
    private Long roomOwnerId;
    @SerializedName("anchor_id")
    private Long anchorId;
    @SerializedName("anchor_type")
    private Integer anchorType;
    @SerializedName("live_type")
    private String liveType;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_room_id")
    private String gameRoomId;
    @SerializedName("function_type")
    private String functionType;
    @SerializedName("parent_comment_id")
    private String parentCommentId;
    @SerializedName("comment_level")
    private Integer commentLevel;

    public String getPushType() {
        return pushType;
    }

    public Long getRoomId() {
        return roomId;
    }

    public Long getRoomOwnerId() {
        return roomOwnerId;
    }

    public Long getAnchorId() {
        return anchorId;
    }

    public Integer getAnchorType() {
        return anchorType;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameRoomId() {
        return gameRoomId;
    }

    public String getFunctionType() {
        return functionType;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public Integer getCommentLevel() {
        return commentLevel;
    }
}
