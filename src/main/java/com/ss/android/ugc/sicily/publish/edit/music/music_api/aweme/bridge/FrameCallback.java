/*
 * Empty marker type passed to getVideoFrames in IMusicDependService as its frame callback.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge;

import kotlin.Metadata;

@Metadata
public interface FrameCallback {
}
