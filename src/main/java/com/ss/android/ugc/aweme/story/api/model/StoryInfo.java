package com.ss.android.ugc.aweme.story.api.model;

import java.io.Serializable;

/**
 * The story state a chat message refers to; the IM side only checks whether one came back.
 */
public class StoryInfo implements Serializable {
}
