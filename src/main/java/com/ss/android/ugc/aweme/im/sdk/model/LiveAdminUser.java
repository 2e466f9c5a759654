package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user of one live room admin entry.
 */
public class LiveAdminUser {
    @SerializedName("id")
    public Long id;
}
