/*
 * Holds a single string that Gson maps to the JSON key "info", with a plain getter and setter, and
 * is Serializable so it can be passed as one object.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ChooseMusicInfo implements Serializable {

    @SerializedName("info")
    public String info;

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String str) {
        this.info = str;
    }
}
