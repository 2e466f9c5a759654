/*
 * Size callback extended with ready and release notifications.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a;

public interface ExtendedListener extends SizeListener {
    void onReady();

    void onRelease();
}
