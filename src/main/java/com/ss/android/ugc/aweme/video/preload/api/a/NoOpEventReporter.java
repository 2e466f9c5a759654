/*
 * Singleton reporter whose two methods ignore their arguments and return at once, so every error
 * or video report, null arguments included, is discarded.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter;

import kotlin.Metadata;

@Metadata
public final class NoOpEventReporter implements PreloadReporter {
    public static final NoOpEventReporter INSTANCE = new NoOpEventReporter();

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadReporter
    public void reportError(String str, String str2) {
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadReporter
    public void reportVideo(String str, VideoInfo videoInfo) {
    }
}
