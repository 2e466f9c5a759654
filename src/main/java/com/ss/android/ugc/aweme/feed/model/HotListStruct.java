package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The hot list a post is on; its type says which list.
 */
public class HotListStruct implements Serializable {
    @SerializedName("type")
    public int type;

    public int getType() {
        return this.type;
    }
}
