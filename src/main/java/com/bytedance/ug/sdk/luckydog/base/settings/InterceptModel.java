/*
 * Gson holder for two lists: untyped entries under app_id_popup_block_list and path strings under
 * intercept_paths.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterceptModel {
    @SerializedName("app_id_popup_block_list")
    public List<Object> appIdPopupBlockList;

    @SerializedName("intercept_paths")
    public List<String> interceptPaths;
}
