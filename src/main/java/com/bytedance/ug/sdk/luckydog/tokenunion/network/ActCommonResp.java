package com.bytedance.ug.sdk.luckydog.tokenunion.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The act_common object of a campaign response: the act base and data, and the acts' key/value
 * list.
 */
public class ActCommonResp {
    @SerializedName("act_base")
    public String actBase;

    @SerializedName("act_data")
    public String actData;

    @SerializedName("act_list")
    public List<ActItem> actList = new ArrayList<>();

    @SerializedName("enabled")
    public boolean enabled;

    public static class ActItem {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public String value;
    }
}
