package com.ss.android.ugc.sicily.publish.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.image.ImageItem;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The images of an image post, in post order, with the index of the image being worked on.
 */
public final class ImageAlbumData implements Serializable {
    @SerializedName("imageAlbumItems")
    public final List<ImageItem> imageAlbumItems;

    @SerializedName("currentIndex")
    public final int currentIndex;

    @SerializedName("fromDraft")
    public final boolean fromDraft;

    // The image the publish page opens on, and whether it plays the album on its own.
    @SerializedName("initialIndex")
    public int initialIndex;

    @SerializedName("autoPlay")
    public boolean autoPlay;

    public ImageAlbumData(List<ImageItem> imageAlbumItems, int currentIndex, boolean fromDraft) {
        this.imageAlbumItems = imageAlbumItems;
        this.currentIndex = currentIndex;
        this.fromDraft = fromDraft;
    }

    // Mask bits follow parameter order: 2 currentIndex (0), 4 fromDraft (false).
    public ImageAlbumData(List<ImageItem> imageAlbumItems, int currentIndex, boolean fromDraft, int mask, DefaultConstructorMarker marker) {
        this(imageAlbumItems, (mask & 2) != 0 ? 0 : currentIndex, (mask & 4) != 0 ? false : fromDraft);
    }

    public ImageAlbumData(List<ImageItem> imageAlbumItems) {
        this(imageAlbumItems, 0, false);
    }

    public List<ImageItem> getImageAlbumItems() {
        return imageAlbumItems;
    }
}
