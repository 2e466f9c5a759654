/*
 * Gson-mapped share entry holding a description, a share channel number and a token, each read and
 * written through plain getters and setters with no validation.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class GroupShareInfo implements Serializable {
    @SerializedName("description")
    public String description;
    /**
     * Primitive int, so a missing share_channel reads as 0 rather than null, and 0 cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("share_channel")
    public int shareChannel;
    @SerializedName("token")
    public String token;

    public final String getDescription() {
        return this.description;
    }

    public final int getShareChannel() {
        return this.shareChannel;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setShareChannel(int i) {
        this.shareChannel = i;
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
