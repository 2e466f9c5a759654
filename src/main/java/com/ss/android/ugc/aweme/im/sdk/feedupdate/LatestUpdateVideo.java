/*
 * Gson model for one latest-update video. Each annotated field is filled from the JSON key named
 * in its @SerializedName and is exposed through plain getters and setters. toString prints the
 * fields unless the patch proxy supplies the string instead, and ImageInfo2 models each
 * image_infos element.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LatestUpdateVideo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the JSON key aweme_id; like every reference field here, it stays null when that
     * key is absent.
     */
    @SerializedName("aweme_id")
    public String latestUpdateAweId;

    @SerializedName("desc")
    public String desc;

    /**
     * Primitive fields keep 0 when their key is missing, so a 0 createTime or awemeType cannot be
     * told apart from an absent value.
     */
    @SerializedName("create_time")
    public long createTime;

    @SerializedName("sec_uid")
    public String secUid;

    @SerializedName("cover")
    public UrlModel coverUrl;

    @SerializedName("origin_cover")
    public UrlModel originCover;

    @SerializedName("aweme_type")
    public int awemeType;

    @SerializedName("image_infos")
    public List<ImageInfo2> imageInfo;

    public boolean outSideShow;

    public final String getLatestUpdateAweId() { return this.latestUpdateAweId; }
    public final void setLatestUpdateAweId(String str) { this.latestUpdateAweId = str; }
    public final String getDesc() { return this.desc; }
    public final void setDesc(String str) { this.desc = str; }
    public final long getCreateTime() { return this.createTime; }
    public final void setCreateTime(long j) { this.createTime = j; }
    public final String getSecUid() { return this.secUid; }
    public final void setSecUid(String str) { this.secUid = str; }
    public final UrlModel getCoverUrl() { return this.coverUrl; }
    public final void setCoverUrl(UrlModel urlModel) { this.coverUrl = urlModel; }
    public final UrlModel getOriginCover() { return this.originCover; }
    public final void setOriginCover(UrlModel urlModel) { this.originCover = urlModel; }
    public final int getAwemeType() { return this.awemeType; }
    public final void setAwemeType(int i) { this.awemeType = i; }
    public final List<ImageInfo2> getImageInfo() { return this.imageInfo; }
    public final void setImageInfo(List<ImageInfo2> list) { this.imageInfo = list; }
    public final boolean getOutSideShow() { return this.outSideShow; }
    public final void setOutSideShow(boolean z) { this.outSideShow = z; }

    @Override
    public String toString() {
        // Concatenation calls each nested object's own toString and prints null for unset
        // references, so the output lists all nine fields.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18495);
        return proxyResult.isSupported ? (String) proxyResult.result
                : "LatestUpdateVideo(latestUpdateAweId=" + this.latestUpdateAweId + ", desc=" + this.desc
                        + ", createTime=" + this.createTime + ", secUid=" + this.secUid + ", coverUrl=" + this.coverUrl
                        + ", originCover=" + this.originCover + ", awemeType=" + this.awemeType + ", imageInfo="
                        + this.imageInfo + ", outSideShow=" + this.outSideShow + ")";
    }

    /**
     * Only label_thumb is mapped; Gson ignores any other keys in an image_infos element.
     */
    @Metadata
    public static final class ImageInfo2 {
        @SerializedName("label_thumb")
        public UrlModel labelThumb;
    }
}
