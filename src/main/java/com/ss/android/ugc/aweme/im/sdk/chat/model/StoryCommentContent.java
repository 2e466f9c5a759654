package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A comment on a story. */
public class StoryCommentContent extends BaseContent {
    public String storyReplyText;

    public String getStoryReplyText() {
        return this.storyReplyText;
    }
}
