package com.ss.android.ugc.aweme.editSticker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The text put on a cover; hasCoverText tells whether there is any.
 */
public class EffectTextModel implements Serializable {
    @SerializedName("has_cover_text")
    public boolean hasCoverText;
}
