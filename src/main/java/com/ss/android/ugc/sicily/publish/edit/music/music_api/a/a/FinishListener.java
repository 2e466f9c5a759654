/*
 * Callback interface with a single onFinish notification.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a;

public interface FinishListener {
    void onFinish();
}
