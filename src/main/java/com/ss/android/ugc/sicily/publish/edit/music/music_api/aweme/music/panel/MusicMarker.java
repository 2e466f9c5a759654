/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicMarker {

}
