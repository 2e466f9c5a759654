/*
 * Callback receiving a width and height pair.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a;

public interface SizeListener {
    void onSize(int width, int height);
}
