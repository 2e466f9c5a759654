/*
 * Control surface for a detector: an enable flag, recheck and finish, plus the start and stop it
 * inherits.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

public interface DetectorController extends DownloadStateListener {
    boolean isEnabled();

    void recheck();

    void setEnabled(boolean enabled);

    void finish();
}
