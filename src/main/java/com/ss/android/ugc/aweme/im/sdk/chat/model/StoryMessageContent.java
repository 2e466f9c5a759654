package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;

/** A reply to a story: the story and the reply text. */
public class StoryMessageContent extends BaseContent {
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

    /**
     * The session list's line for a story reply: the reply text, or the hint when the reply has
     * none.
     */
    public static String wrapMessageHint(Message2 message, String hint) {
        BaseContent content = MessageContentUtils.content(message);
        if (content instanceof StoryMessageContent && !TextUtils.isEmpty(((StoryMessageContent) content).storyReplyText)) {
            return ((StoryMessageContent) content).storyReplyText;
        }
        return hint == null ? "" : hint;
    }
}
