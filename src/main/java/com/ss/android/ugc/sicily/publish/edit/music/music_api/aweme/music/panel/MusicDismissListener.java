/*
 * Single-method callback that MusicPanelView and MusicPanelController accept through
 * setDismissListener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicDismissListener {

    void onDismiss();

}
