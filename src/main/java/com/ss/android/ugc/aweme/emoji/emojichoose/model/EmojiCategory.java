package com.ss.android.ugc.aweme.emoji.emojichoose.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One downloadable emoji package: its resource type, id and version, which name its directory and
 * archive on disk.
 */
public class EmojiCategory implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("resource_type")
    public String type;
    @SerializedName("version")
    public String version;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }
}
