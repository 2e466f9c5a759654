/*
 * Gson fills the size and the large picture from the keys named in the annotations.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * One image of a photo post: its size and its large picture.
 */
public class ImageInfo implements Serializable {
    /**
     * Width and height stay 0 when their keys are missing, so a ratio computed from them needs a
     * zero check.
     */
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("label_large")
    public UrlModel labelLarge;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public UrlModel getLabelLarge() {
        return this.labelLarge;
    }
}
