/*
 * Plain holder for a shared app or game card. Its public fields are read back by getters that
 * return them unchanged. There are no setters, so values arrive only by direct field writes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A shared app or game card: its names, texts, tag, picture and kind. */
public class AppShareContent extends BaseContent {
    public String appName;
    public String title;
    public String generalTitle;
    public String generalDesc;
    public String tag;
    public String imageUrl;
    /**
     * False unless set, and isGame returns it as is; unset strings above read back as null.
     */
    public boolean game;
    public String contentType;

    public String getAppName() {
        return this.appName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getGeneralTitle() {
        return this.generalTitle;
    }

    public String getGeneralDesc() {
        return this.generalDesc;
    }

    public String getTag() {
        return this.tag;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public boolean isGame() {
        return this.game;
    }

    public String getContentType() {
        return this.contentType;
    }
}
