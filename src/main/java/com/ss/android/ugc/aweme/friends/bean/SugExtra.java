/*
 * Holds the call_per_refresh string of a suggestion response; it starts null.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SugExtra {
    @SerializedName("call_per_refresh")
    public String callPerRefresh;
}
