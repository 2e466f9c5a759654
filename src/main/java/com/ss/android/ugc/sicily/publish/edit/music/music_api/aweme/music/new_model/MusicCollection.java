package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A music collection (a named list of songs), identified by its mc id.
 */
public class MusicCollection implements Serializable {
    @SerializedName("mc_id")
    public String mcId;
}
