/*
 * Immutable record of one image-group frame, read and written by Gson under the keys given in its
 * SerializedName annotations. The Companion turns a numeric kind into the type string stored here.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImageGroupFrameBean {
    public static final Companion Companion = new Companion(null);
    /**
     * Gson matches these JSON keys, not the Java names, so a Java field can be renamed without
     * changing the JSON, but editing an annotation value changes the key.
     */
    @SerializedName("uri")
    public final String uri;
    @SerializedName("height")
    public final int height;
    @SerializedName("width")
    public final int width;
    @SerializedName("type")
    public final String type;
    @SerializedName("idx")
    public final int idx;
    @SerializedName("isCropped")
    public final boolean isCropped;

    public final int getHeight() {
        return this.height;
    }

    public final int getIdx() {
        return this.idx;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUri() {
        return this.uri;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isCropped() {
        return this.isCropped;
    }

    /**
     * Height comes before width in the parameter list, so positional calls must follow that order.
     */
    public ImageGroupFrameBean(String uri, int height, int width, String type, int idx, boolean isCropped) {
        this.uri = uri;
        this.height = height;
        this.width = width;
        this.type = type;
        this.idx = idx;
        this.isCropped = isCropped;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String typeName(int type) {
            // 1 gives "image", 2 gives "sticker", and any other code gives an empty string;
            // typeName(3) returns "".
            return type == 1 ? "image" : type != 2 ? "" : "sticker";
        }
    }
}
