/*
 * Gson-mapped holder for token-union configuration; each public field is filled from the JSON key
 * named in its SerializedName annotation, and fields the JSON leaves out keep their initial
 * values.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TokenUnionConfig {
    @SerializedName("valid_key")
    public String validKey;

    @SerializedName("invalid_keys")
    public java.util.List<String> invalidKeys;

    /**
     * Starts as an empty list, as does dataunionStrategies, while invalidKeys and activityIdList
     * start null when the JSON does not fill them.
     */
    @SerializedName("league_packages")
    public java.util.List<String> leaguePackages = new ArrayList<>();

    @SerializedName("activity_id_list")
    public java.util.List<String> activityIdList;

    @SerializedName("enable_apply_token")
    public boolean enableApplyToken;

    @SerializedName("enable_refresh_act_id")
    public boolean enableRefreshActId;

    @SerializedName("dataunion_strategies")
    public java.util.List<String> dataunionStrategies = new ArrayList<>();

}
