package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A shared user's content: its cover url. */
public class UserContent extends BaseContent {
    public String coverUrl;

    public String getCoverUrl() {
        return this.coverUrl;
    }
}
