package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A text reply to a story. */
public class StoryReplyContent extends BaseContent {
    public String storyReplyText;

    public String getStoryReplyText() {
        return this.storyReplyText;
    }
}
