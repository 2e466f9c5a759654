/*
 * Single callback that receives the current progress as an int.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import kotlin.Metadata;

@Metadata
public interface ProgressChangeListener {

    void onProgressChanged(int current);

}
