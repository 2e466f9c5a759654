package com.ss.android.ugc.aweme.sticker.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct;

import java.io.Serializable;

/**
 * An interaction sticker put on a work: its type, its place among the stickers and the image it
 * is on, and the track and text data sent with the publish request.
 */
public class InteractStickerStruct implements Serializable {
    @SerializedName("type")
    public int type;
    @SerializedName("index")
    public int index;
    @SerializedName("image_index")
    public Integer imageIndex;
    @SerializedName("track_info")
    public String trackList;
    @SerializedName("attr")
    public String attr;
    @SerializedName("text_info")
    public String mTextStruct;
    @SerializedName("tag_interaction")
    public TagInteractionStickerStruct tagInteraction;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return this.index;
    }

    public Integer getImageIndex() {
        return this.imageIndex;
    }

    public void setImageIndex(Integer imageIndex) {
        this.imageIndex = imageIndex;
    }

    public String getTrackList() {
        return this.trackList;
    }

    public void setTrackList(String trackList) {
        this.trackList = trackList;
    }
}
