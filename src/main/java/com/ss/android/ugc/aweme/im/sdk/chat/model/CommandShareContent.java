package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A shared item by command (password): its item, cover and author. */
public class CommandShareContent extends BaseContent {
    public String itemId;
    public String coverUrl;
    public String authorName;
    public boolean sendMsg;

    public String getItemId() {
        return this.itemId;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public boolean isSendMsg() {
        return this.sendMsg;
    }
}
