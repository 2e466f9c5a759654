/*
 * Marker interface with no methods; MusicServiceDefault.fetchMusicDetail accepts one and never
 * calls it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

public interface FetchMusicCallback {
}
