/*
 * Empty interface that MusicDownloader.requestMusicDetail takes as its callback; it declares no
 * methods.
 */
package com.ss.android.ugc.sicily.publishapi.music;

public interface MusicCallback {
}
