package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A forwarded story: the story and the text sent with it. */
public class ForwardStoryContent extends BaseContent {
    public StoryContent storyContent;
    public String storyReplyText;

    public StoryContent getStoryContent() {
        return this.storyContent;
    }

    public String getStoryReplyText() {
        return this.storyReplyText;
    }
}
