package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** One article of a subscription card: its id, title, picture and link. */
public class ArticleContent extends BaseContent {
    public long articleId;
    public String title;
    public UrlModel articleImg;
    public String jumpUrl;

    public long getArticleId() {
        return this.articleId;
    }

    public String getTitle() {
        return this.title;
    }

    public UrlModel getArticleImg() {
        return this.articleImg;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }
}
