/*
 * Six player lifecycle callbacks; onProgress and onSeek both carry a float speed plus int percent
 * and total.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

public interface PlayerProgressListener {

    void onPause();

    void onProgress(float speed, int percent, int total);

    void onRelease();

    void onSeek(float speed, int percent, int total);

    void onStart();

    void onStop();

}
