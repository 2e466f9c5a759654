/*
 * Declares the single lookup that maps a Fragment to a MusicEventTag; AwemeMusicHandlerDefault
 * implements it with an empty tag.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicEventTag;

import kotlin.Metadata;

@Metadata
public interface IAwemeMusicHandler {

	MusicEventTag getMusicAdapterDelegate(Fragment fragment);
}
