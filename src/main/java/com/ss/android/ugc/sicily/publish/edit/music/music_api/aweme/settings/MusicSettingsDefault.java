/*
 * Fallback implementation of the music settings contract that always reports zero for the
 * search-result display duration.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.settings;

import kotlin.Metadata;

@Metadata
public final class MusicSettingsDefault
        implements IMusicSettings {
    @Override
    public int getMusicSearchResultShowDuration() {
        return 0;
    }
}
