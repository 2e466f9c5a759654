/*
 * Gson holder for cooling rules whose fields start as an empty list and false, so keys absent from
 * the JSON leave those defaults in place.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoolingModel {
    @SerializedName("cooling_path_list")
    public List<ColdTimeRule> coolingPathList = new ArrayList<>();

    @SerializedName("enable_cooling")
    public boolean enableCooling = false;
}
