/*
 * Gson-mapped response holding an error_info block and a cache_info list; either stays null when
 * absent from the JSON.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CacheResponse {
    @SerializedName("error_info")
    public ErrorInfo errorInfo;

    @SerializedName("cache_info")
    public List<CacheInfo> cacheInfo;

}
