/*
 * Immutable model of one user offered as a tag suggestion, filled by the tag repository from
 * account User objects. The Gson annotations use JSON keys that differ from the field names, for
 * example avatar is read from "urlModel" and secUid from "secId". The masked constructor supplies
 * Kotlin-style defaults.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SuggestedUser {
    @SerializedName("urlModel")
    public final UrlModel avatar;
    @SerializedName("followStatus")
    public final int followStatus;
    @SerializedName("title")
    public final String title;
    @SerializedName("nickName")
    public final String nickname;
    @SerializedName("desc")
    public final String description;
    @SerializedName("secId")
    public final String secUid;
    @SerializedName("orientation")
    public final int orientation;
    @SerializedName("id")
    public final String userId;

    /**
     * Stores every argument exactly as given, with no null checks; the repository always passes 0
     * for orientation.
     */
    public SuggestedUser(UrlModel avatar, int followStatus, String title, String nickname, String description, String secUid, int orientation, String userId) {
        this.avatar = avatar;
        this.followStatus = followStatus;
        this.title = title;
        this.nickname = nickname;
        this.description = description;
        this.secUid = secUid;
        this.orientation = orientation;
        this.userId = userId;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public SuggestedUser(UrlModel avatar, int followStatus, String title, String nickname, String description, String secUid, int orientation, String userId, int mask, DefaultConstructorMarker marker) {
        // Bits follow the argument order: 1 is avatar, 2 is followStatus, 4 is title, and so on up
        // to 128 for userId. For example, mask 6 keeps avatar but sets followStatus to 0 and title
        // to an empty string.
        this((mask & 1) != 0 ? null : avatar, (mask & 2) != 0 ? 0 : followStatus, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : nickname, (mask & 16) != 0 ? "" : description, (mask & 32) != 0 ? "" : secUid, (mask & 64) != 0 ? 0 : orientation, (mask & 128) != 0 ? "" : userId);
    }

    public SuggestedUser() {
        // 255 sets all eight mask bits, so every null argument is discarded: avatar stays null,
        // both ints are 0 and all strings are empty.
        this(null, 0, null, null, null, null, 0, null, 255, null);
    }
}
