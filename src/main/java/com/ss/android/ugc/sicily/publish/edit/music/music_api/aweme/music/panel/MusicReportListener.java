/*
 * Single-callback listener: onReport receives a string tag, two int values and a play-status
 * string.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicReportListener {

    /**
     * Refers to the empty Companion singleton, which declares no members besides INSTANCE.
     */
    Companion companion = Companion.INSTANCE;

    void onReport(String tag, int duration, int stopTime, String playStatus);

    @Metadata
    static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

}
