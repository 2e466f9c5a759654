package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One highlighted range of a text: the index of its first and of its last character.
 */
public class PositionInfo implements Serializable {
    @SerializedName("begin")
    public int begin;
    @SerializedName("end")
    public int end;

    public int getBegin() {
        return this.begin;
    }

    public int getEnd() {
        return this.end;
    }
}
