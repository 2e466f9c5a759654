package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * expireTime is a boxed Long, so it stays null when "expire_time" is absent rather than reading 0.
 */
@Metadata
public final class UrlModel2 {
   @SerializedName("backup_url")
   public String backupUrl;
   @SerializedName("expire_time")
   public Long expireTime;
   @SerializedName("main_url")
   public String mainUrl;
}
