/*
 * Callback reporting progress as a current value against a total.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a;

public interface ProgressListener {
    void onProgress(int current, int total);
}
