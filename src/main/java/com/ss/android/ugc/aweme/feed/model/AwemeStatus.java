/*
 * Aweme's state checks read these fields, and its isPrivate compares privateStatus against 1 only.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether a video can still be seen: deleted, under review, and its privacy (0 public, 1 private,
 * 2 friends only).
 */
public class AwemeStatus implements Serializable {
    /**
     * A missing key leaves every flag false and privateStatus 0, which reads as a visible public
     * video.
     */
    @SerializedName("is_delete")
    public boolean isDelete;

    @SerializedName("in_reviewing")
    public boolean inReviewing;

    /**
     * Any int the server sends is kept as is; values outside 0 to 2 are not rejected.
     */
    @SerializedName("private_status")
    public int privateStatus;

    @SerializedName("is_prohibited")
    public boolean isProhibited;

    @SerializedName("self_see")
    public boolean selfSee;

    public boolean isDelete() {
        return this.isDelete;
    }

    public boolean isInReviewing() {
        return this.inReviewing;
    }

    public int getPrivateStatus() {
        return this.privateStatus;
    }

    public boolean isProhibited() {
        return this.isProhibited;
    }

    public boolean isSelfSee() {
        return this.selfSee;
    }
}
