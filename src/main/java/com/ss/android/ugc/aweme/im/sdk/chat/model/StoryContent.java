package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/** The story a story message points at: its id and cover. */
public class StoryContent implements Serializable {
    public String storyId;
    public UrlModel storyCover;

    public String getStoryId() {
        return this.storyId;
    }

    public UrlModel getStoryCover() {
        return this.storyCover;
    }
}
