/*
 * Implements every PlayerEventListener callback as an empty body, so a caller can register it as a
 * do-nothing listener or subclass it and override only the events it needs.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

public class DefaultPlayerListener implements PlayerEventListener {

    @Override
    public void onPause() {

    }

    @Override
    public void onProgress(float speed, int percent, int total) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onSeek(float speed, int percent, int total) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
