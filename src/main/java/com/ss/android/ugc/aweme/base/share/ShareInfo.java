package com.ss.android.ugc.aweme.base.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The share texts and link the server sends with an item: its link, title, description, the
 * description of the link itself, and whether the share is persisted (1).
 */
public class ShareInfo implements Serializable {
    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("share_title")
    public String shareTitle;

    @SerializedName("share_desc")
    public String shareDesc;

    @SerializedName("share_link_desc")
    public String shareLinkDesc;

    @SerializedName("bool_persist")
    public int boolPersist;

    public String getShareUrl() {
        return this.shareUrl;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public String getShareDesc() {
        return this.shareDesc;
    }

    public String getShareLinkDesc() {
        return this.shareLinkDesc;
    }

    public int getBoolPersist() {
        return this.boolPersist;
    }
}
