/*
 * Gson holder for a list of numeric popup ids read from the cancel_popup_ids key.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelPopupModel {
    @SerializedName("cancel_popup_ids")
    public ArrayList<Long> cancelPopupIds;
}
