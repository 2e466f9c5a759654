/*
 * Two-outcome callback: onFailure receives a string tag, while onReady takes no arguments.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface MusicCallback {

    void onFailure(String tag);

    void onReady();

}
