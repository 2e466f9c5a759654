package com.ss.android.ugc.aweme.emoji.emojichoose.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.io.Serializable;
import java.util.List;

/**
 * One package of the user's emoji resources; package type 1 holds the user's own stickers.
 */
public class EmojiPackage implements Serializable {
    @SerializedName("package_type")
    public int packageType;
    @SerializedName("stickers")
    public List<EmojiModel> stickers;

    public int getPackageType() {
        return packageType;
    }

    public List<EmojiModel> getStickers() {
        return stickers;
    }
}
