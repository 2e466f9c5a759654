package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point of interest a post can be tagged with: its id and its display name.
 */
public class PoiStruct implements Serializable {
    @SerializedName("poi_id")
    public String poiId;

    @SerializedName("poi_name")
    public String poiName;

    @SerializedName("icon_type")
    public int iconType;
}
