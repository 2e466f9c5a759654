/*
 * Holds one public, mutable string value and no other state or behaviour.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import kotlin.Metadata;

@Metadata
public class MusicPanelParams {
	public String value;
}
