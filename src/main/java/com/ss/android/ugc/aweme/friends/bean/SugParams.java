/*
 * Holds the info string of suggestion params. The class is Serializable, so it can travel through
 * Java serialization, and info starts null.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SugParams implements Serializable {
    @SerializedName("info")
    public String info;

    public final String getInfo() {
        return this.info;
    }

    public final void setInfo(String info) {
        this.info = info;
    }
}
