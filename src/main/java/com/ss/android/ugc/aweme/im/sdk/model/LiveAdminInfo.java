package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * One admin of a live room, as listed by the live admin list.
 */
public class LiveAdminInfo {
    @SerializedName("user")
    public LiveAdminUser user;
}
