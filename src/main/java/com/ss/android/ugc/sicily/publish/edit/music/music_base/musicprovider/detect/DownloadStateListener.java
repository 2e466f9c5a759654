/*
 * Two callbacks that mark the start and the stop of a download.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

public interface DownloadStateListener {
    void start();

    void stop();
}
