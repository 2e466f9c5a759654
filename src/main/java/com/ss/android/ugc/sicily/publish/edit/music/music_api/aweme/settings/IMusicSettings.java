/*
 * Contract exposing one integer setting, the display duration for music search results.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.settings;

import kotlin.Metadata;

@Metadata
public interface IMusicSettings {
  int getMusicSearchResultShowDuration();
}
