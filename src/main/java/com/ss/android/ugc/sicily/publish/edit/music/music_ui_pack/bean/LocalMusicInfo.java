/*
 * Holds one local audio track's title, artist, duration, path, file size and source. The source
 * starts as UNKNOWN, and the enum also allows EXTRACT or LOCAL.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LocalMusicInfo {
    public String title;
    public String artist;
    public long duration;
    public String path;
    public MusicSource source = MusicSource.UNKNOWN;
    public long fileSize;

    @Metadata
    public static enum MusicSource {
        UNKNOWN,
        EXTRACT,
        LOCAL;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
