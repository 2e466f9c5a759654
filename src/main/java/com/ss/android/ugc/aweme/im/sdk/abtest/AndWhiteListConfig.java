/*
 * Holds an integer array that Gson fills from the JSON key and_w_list when this config is
 * deserialized.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class AndWhiteListConfig {
    @SerializedName("and_w_list")
    public final Integer[] whiteList;

    public AndWhiteListConfig(Integer[] whiteList) {
        this.whiteList = whiteList;
    }
}
