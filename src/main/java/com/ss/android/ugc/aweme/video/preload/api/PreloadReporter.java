/*
 * Reports errors as string pairs, and per-video info keyed by a string.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;

public interface PreloadReporter {
    void reportError(String str, String str2);

    void reportVideo(String str, VideoInfo videoInfo);
}
