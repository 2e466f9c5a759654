// Stands for the IM SaaS SDK's relocated live push model: a followed anchor's live start, with
// the room, the anchor and the report fields.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

public class LivePushMessage {
    @SerializedName("anchor_id")
    private long anchorId;
    @SerializedName("room_id")
    private long roomId;
    @SerializedName("anchor_type")
    private int anchorType;
    @SerializedName("live_type")
    private int liveType;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("log_pb")
    private String logPb;
    @SerializedName("format_extra")
    private String formatExtra;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("text")
    private String text;
    @SerializedName("schema")
    private String schema;
    @SerializedName("avatar")
    private UrlModel avatar;

    public long getAnchorId() {
        return anchorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLogPb() {
        return logPb;
    }

    public String getFormatExtra() {
        return formatExtra;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public UrlModel getAvatar() {
        return avatar;
    }
}
