/*
 * Carries the call_per_refresh value as a string.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class Extra {
    @SerializedName("call_per_refresh")
    public final String callPerRefresh;

    public final String getCallPerRefresh() {
        return this.callPerRefresh;
    }

    public Extra() {
        // Starts as an empty string, so getCallPerRefresh returns non-null unless something
        // overwrites the field.
        this.callPerRefresh = "";
    }
}
