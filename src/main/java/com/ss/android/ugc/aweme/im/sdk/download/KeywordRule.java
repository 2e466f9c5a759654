/*
 * Pairs a regular expression, searched for in message text, with the resource its match selects.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class KeywordRule {
   @SerializedName("rule")
   public String rule;
   @SerializedName("hit")
   public HitConfig hit;
}
