/*
 * Holds the current music model, an integer cursor and a linked list of MusicBuzModel entries. The
 * cursor starts at zero and the other two fields start null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.LinkedList;

import kotlin.Metadata;

@Metadata
public final class MusicPageState {
    public MusicModel currentMusic;
    public int cursor;
    public LinkedList<MusicBuzModel> history;
}
