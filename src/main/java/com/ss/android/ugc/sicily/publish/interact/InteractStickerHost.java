package com.ss.android.ugc.sicily.publish.interact;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main business context of a post: its interaction stickers, kept per track page. It goes to
 * and from the draft as JSON.
 */
public class InteractStickerHost implements Serializable {
    @SerializedName("interact_stickers")
    public Map<String, List<InteractStickerStruct>> interactStickers = new HashMap<>();
}
