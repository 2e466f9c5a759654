/*
 * Callback for a chosen music track: the path, the AVMusic object and four boolean flags arrive
 * together in onMusicSelected, and onReset signals a reset.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

/**
 * 音乐选择回调
 */
@kotlin.Metadata
public interface MusicSelectionListener {
    void onMusicSelected(String musicPath,
                         AVMusic music,
                         boolean isAwe,
                         boolean isVideo,
                         boolean lastMusicFromExtract,
                         boolean hasSubtitle);

    void onReset();

}
