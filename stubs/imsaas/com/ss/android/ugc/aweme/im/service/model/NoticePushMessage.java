// Stands for the IM SaaS SDK's relocated notice push model: an in-app notice (like, comment,
// follow, live or reservation) that arrives as JSON on the notice websocket and is read by Gson.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;

public class NoticePushMessage {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("open_url")
    private String openUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("in_app_push_type")
    private String inAppPushType;
    @SerializedName("push_type")
    private String pushType;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("source")
    private String source;
    @SerializedName("from_uid")
    private String fromUid;
    @SerializedName("from_sec_uid")
    private String fromSecUid;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("extra")
    private PushExtra extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInAppPushType() {
        return inAppPushType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getFromSecUid() {
        return fromSecUid;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCommentId() {
        return commentId;
    }

    public PushExtra getExtra() {
        return extra;
    }
}
