package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** A forwarded story: the story and the text sent with it. */
public class ForwardStoryContent extends BaseContent {
    public StoryContent storyContent;
    public String storyReplyText;
    /** Whether the story was last seen visible; set by the holder after each state check, never sent. */
    public transient boolean storyState;

    public StoryContent getStoryContent() {
        return this.storyContent;
    }

    public String getStoryReplyText() {
        return this.storyReplyText;
    }

    public void setStoryState(boolean storyState) {
        this.storyState = storyState;
    }
}
