package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

/** A shared group card: title, member count, cover and the covers of recent videos. */
public class ShareCardContent extends BaseContent {
    public String title;
    public Long userCount;
    public UrlModel cover;
    public List<UrlModel> awemeCoverList;

    public String getTitle() {
        return this.title;
    }

    public Long getUserCount() {
        return this.userCount;
    }

    public UrlModel getCover() {
        return this.cover;
    }

    public List<UrlModel> getAwemeCoverList() {
        return this.awemeCoverList;
    }
}
