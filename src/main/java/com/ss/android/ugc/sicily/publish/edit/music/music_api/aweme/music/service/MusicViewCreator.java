/*
 * One-method factory contract returning a MusicPanelController;
 * IMusicServiceV2.getMusicViewCreator hands one out.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController;

import kotlin.Metadata;

@Metadata
public interface MusicViewCreator {
    MusicPanelController createMusicView();
}
