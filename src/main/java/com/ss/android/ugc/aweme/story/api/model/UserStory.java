package com.ss.android.ugc.aweme.story.api.model;

/**
 * A user's story as the story detail request returns it under user_story.
 */
public class UserStory extends StoryInfo {
}
