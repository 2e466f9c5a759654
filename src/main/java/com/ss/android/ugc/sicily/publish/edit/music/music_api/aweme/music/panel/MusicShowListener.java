/*
 * Single-method callback that MusicPanelView accepts through setShowListener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicShowListener {

    void onShow();

}
