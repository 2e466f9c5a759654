/*
 * Implements PlayerProgressListener with empty onStart, onProgress, onStop, onSeek, onPause and
 * onRelease, so it can stand in as the listener for OverlayPresenter.show or hide when no
 * notification is wanted.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.PlayerProgressListener;

public class NoOpOverlayListener implements PlayerProgressListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float floatValue, int i, int i2) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSeek(float floatValue, int i, int i2) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRelease() {
    }
}
