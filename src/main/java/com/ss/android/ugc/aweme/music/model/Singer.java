/*
 * Describes a singer as Gson reads it from JSON: a numeric id, a name and avatars in three sizes,
 * with direct getters and setters and no checks. LiveRoomInfo embeds it under its singer key.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class Singer implements Serializable {

    /**
     * The long id reads 0 when absent, while the name and the avatar fields stay null.
     */
    @SerializedName(value = "id")
    public long id;

    /**
     * The three avatar sizes are independent ImageModels, so callers must handle any one of them
     * being missing.
     */
    @SerializedName(value = "avatar_large")
    public ImageModel avatarLarge;

    @SerializedName(value = "avatar_medium")
    public ImageModel avatarMedium;

    @SerializedName(value = "avatar_thumb")
    public ImageModel avatarThumb;

    @SerializedName(value = "name")
    public String name;

    public final ImageModel getAvatarLarge() {
        return this.avatarLarge;
    }

    public final ImageModel getAvatarMedium() {
        return this.avatarMedium;
    }

    public final ImageModel getAvatarThumb() {
        return this.avatarThumb;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAvatarLarge(ImageModel imageModel) {
        this.avatarLarge = imageModel;
    }

    public final void setAvatarMedium(ImageModel imageModel) {
        this.avatarMedium = imageModel;
    }

    public final void setAvatarThumb(ImageModel imageModel) {
        this.avatarThumb = imageModel;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
