package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A group announcement: its title and text. */
public class AnnouncementMessageContent extends BaseContent {
    public String title;
    public String announcement;

    public String getTitle() {
        return this.title;
    }

    public String getAnnouncement() {
        return this.announcement;
    }
}
