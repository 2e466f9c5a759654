/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.marker;

import kotlin.Metadata;

@Metadata
public interface MusicMarker {
}
