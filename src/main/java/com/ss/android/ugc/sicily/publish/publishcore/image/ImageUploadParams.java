package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.google.gson.annotations.SerializedName;

/**
 * Uploader settings from the auth key answer: the socket count and the network types the uploader
 * uses for keys 403 and 404.
 */
public class ImageUploadParams {
    @SerializedName("socketNum") public int socketNum;
    @SerializedName("networkType403") public int networkType403;
    @SerializedName("networkType404") public int networkType404;
}
