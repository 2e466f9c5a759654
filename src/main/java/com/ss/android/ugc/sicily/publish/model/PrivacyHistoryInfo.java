/*
 * Gson model of privacy-history flags and counts, plus the list of InterveneItem entries; each
 * JSON key maps to the field below it.
 */
package com.ss.android.ugc.sicily.publish.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PrivacyHistoryInfo {

    @SerializedName("need_privacy_history")
    public boolean needPrivacyHistory;

    @SerializedName("fill_history_end")
    public boolean fillHistoryEnd;

    @SerializedName("intervene_list")
    public List<? extends InterveneItem> interveneList;

    @SerializedName("show_privacy_count")
    public int showPrivacyCount;

    @SerializedName("need_history")
    public boolean needHistory;

    /**
     * Gson builds the object through this no-argument constructor, so an absent intervene_list key
     * leaves an empty list rather than null.
     */
    public PrivacyHistoryInfo() {
        this.interveneList = new ArrayList<>();
    }
}
