/*
 * Wraps a response whose "music_info" JSON object Gson maps into a Music2.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music2;

public class MusicInfoResponse {
	@SerializedName("music_info")
	public Music2 musicInfo;
}
