/*
 * Gson model with a height, a raw data string and a scheme; each is a plain field with a direct
 * getter and setter.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SearchSchemeInfo implements Serializable {
    @SerializedName("height")
    public int height;
    /**
     * Bound to the camel-case key rawData; both strings are null and height is 0 until set or
     * read.
     */
    @SerializedName("rawData")
    public String rawData;
    @SerializedName("scheme")
    public String scheme;

    public final int getHeight() {
        return this.height;
    }

    public final String getRawData() {
        return this.rawData;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setRawData(String str) {
        this.rawData = str;
    }

    public final void setScheme(String str) {
        this.scheme = str;
    }
}
