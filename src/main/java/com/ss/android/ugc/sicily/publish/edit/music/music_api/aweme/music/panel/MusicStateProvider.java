/*
 * Exposes one boolean query, isEnabled, that callers use to read an on/off state.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicStateProvider {

    boolean isEnabled();

}
