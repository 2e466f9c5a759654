package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A reply to a story: the story and the reply text. */
public class StoryMessageContent extends BaseContent {
    public StoryContent storyContent;
    public String storyReplyText;

    public StoryContent getStoryContent() {
        return this.storyContent;
    }

    public String getStoryReplyText() {
        return this.storyReplyText;
    }
}
