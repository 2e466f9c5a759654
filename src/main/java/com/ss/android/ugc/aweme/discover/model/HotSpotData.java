package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The hot spot ranking card of a feed: when its list was last updated.
 */
public class HotSpotData implements Serializable {
    @SerializedName("last_update_time")
    public String lastUpdateTime;

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }
}
