package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A tip about a user's newly posted video: cover, title and creation time. */
public class VideoUpdateTipsContent extends BaseContent {
    public UrlModel cover;
    public String title;
    public long createTime;

    public UrlModel getCover() {
        return this.cover;
    }

    public String getTitle() {
        return this.title;
    }

    public long getCreateTime() {
        return this.createTime;
    }
}
