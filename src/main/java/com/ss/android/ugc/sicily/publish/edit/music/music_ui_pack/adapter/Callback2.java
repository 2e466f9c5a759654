/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.adapter;

import kotlin.Metadata;

@Metadata
public interface Callback2 {
    void execute();
}
