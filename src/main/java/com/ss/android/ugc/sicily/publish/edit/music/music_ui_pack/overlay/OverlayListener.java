/*
 * Declares the same six callbacks as PlayerProgressListener, as a separate type that
 * OverlayPresenter implements alongside it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.PlayerProgressListener;

public interface OverlayListener extends PlayerProgressListener {
    void onPause();

    void onProgress(float f, int i, int i2);

    void onRelease();

    void onSeek(float f, int i, int i2);

    void onStart();

    void onStop();
}
