package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded image of a published album, as sent in the publish request's "images" JSON.
 */
public class PublishImageBean {
    @SerializedName("uri")
    public String uri;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    public PublishImageBean(String uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
