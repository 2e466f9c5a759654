/*
 * Holds a resource string that ImResourceManager compares with sticker and animation ids.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class HitConfig {
   @SerializedName("resource")
   public String resource;
}
