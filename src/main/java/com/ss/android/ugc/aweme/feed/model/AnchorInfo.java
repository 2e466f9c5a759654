package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The anchor (a link card) shown on a post; its type says what it leads to, null when unsent.
 */
public class AnchorInfo implements Serializable {
    @SerializedName("type")
    public Integer type;

    public Integer getType() {
        return this.type;
    }
}
