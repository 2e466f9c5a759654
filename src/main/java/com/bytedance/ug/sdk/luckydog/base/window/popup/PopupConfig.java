/*
 * Holds one popup's settings as plain public fields that Gson fills from JSON, each field reading
 * the key named in its SerializedName annotation. There is no logic or validation here; absent
 * keys leave numbers at 0, booleans at false and references at null, so readers must handle null
 * for every string, list and the nested reward.
 */
package com.bytedance.ug.sdk.luckydog.base.window.popup;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PopupConfig {
    @SerializedName("schema")
    public String schema;
    @SerializedName("popup_id")
    public long popupId;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("reward")
    public Reward reward;
    @SerializedName("button_text")
    public String buttonText;
    /**
     * Gson builds an ArrayList of strings from a JSON array; a missing key leaves the field null
     * rather than an empty list.
     */
    @SerializedName("button_bg_color")
    public ArrayList<String> buttonBgColors;
    @SerializedName("button_bg_url")
    public String buttonBgUrl;
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("close_color")
    public String closeColor;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("position")
    public int position;
    @SerializedName("pos_url")
    public ArrayList<String> posUrls;
    @SerializedName("callback_url")
    public String callbackUrl;
    @SerializedName("ts_show_ms")
    public long showTimeMs;
    @SerializedName("ts_expire_ms")
    public long expireTimeMs;
    @SerializedName("forbid_landscape")
    public boolean forbidLandscape;
    @SerializedName("hide_close_btn")
    public boolean hideCloseBtn;
    @SerializedName("popup_type")
    public int popupType;
    @SerializedName("lynx_schema")
    public String lynxSchema;
    @SerializedName("priority")
    public int priority;
    @SerializedName("is_cold_start")
    public boolean isColdStart;
    @SerializedName("extra")
    public String extra;
    @SerializedName("android_block_list")
    public ArrayList<String> blockList;
    @SerializedName("android_allow_list")
    public ArrayList<String> allowList;
    @SerializedName("popup_key")
    public String popupKey;

    /**
     * Nested object read from the reward key; both texts stay null when the JSON omits them.
     */
    public static class Reward {
        @SerializedName("amount_text")
        public String amountText;
        @SerializedName("unit_text")
        public String unitText;
    }
}
