package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared group card: title, member count and cover. */
public class ShareCardContent extends BaseContent {
    public String title;
    public Long userCount;
    public UrlModel cover;

    public String getTitle() {
        return this.title;
    }

    public Long getUserCount() {
        return this.userCount;
    }

    public UrlModel getCover() {
        return this.cover;
    }
}
