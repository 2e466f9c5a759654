/*
 * Adds no methods to PlayerProgressListener. Its nested Adapter gives empty bodies for all six
 * callbacks, so a subclass overrides only the events it cares about.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

public interface PlayerEventListener extends PlayerProgressListener {

    class Adapter implements PlayerEventListener {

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

}
