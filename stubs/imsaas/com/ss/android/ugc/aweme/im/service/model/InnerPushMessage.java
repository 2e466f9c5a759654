// Stands for the IM SaaS SDK's relocated inner push model: an in-app push that arrives as JSON on
// the websocket; method is the frame's method, push type is parsed from the extra string.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import com.google.gson.annotations.SerializedName;

public class InnerPushMessage {
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("open_url")
    private String openUrl;
    @SerializedName("group_id")
    private Long groupId;
    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("extra")
    private String extraStr;
    @SerializedName("push_type")
    private String pushType;
    private int method;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getExtraStr() {
        return extraStr;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
