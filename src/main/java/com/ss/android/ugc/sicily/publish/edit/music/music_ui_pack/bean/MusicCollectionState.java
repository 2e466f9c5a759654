/*
 * Holds a linked list of music models together with a loaded flag, which starts false.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.LinkedList;

import kotlin.Metadata;

@Metadata
public final class MusicCollectionState {
    public LinkedList<MusicModel> items;
    public boolean loaded;
}
