package com.ss.android.ugc.aweme.emoji.emojichoose.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/**
 * The user's emoji resources: their packages, and whether stickers are enabled for the user
 * (1 enabled).
 */
public class EmojiResourcesResponse extends BaseResponse {
    @SerializedName("resources")
    public List<EmojiPackage> resources;
    @SerializedName("sticker_enable_status")
    public int stickerEnableStatus;

    public List<EmojiPackage> getResources() {
        return resources;
    }

    public int getStickerEnableStatus() {
        return stickerEnableStatus;
    }
}
