/*
 * Groups one MusicBuzModel with a title and a subtitle string; all three fields start null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public final class MusicSelection {
    public MusicBuzModel music;
    public String title;
    public String subtitle;
}
