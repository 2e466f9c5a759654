/*
 * Gson holder for the cold_popups array, kept as untyped objects, with a toString that prints the
 * list inline.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColdPopupModel {
    @Override
    public String toString() {
        return "ColdPopupModel{" +
                "coldPopups=" + coldPopups +
                '}';
    }

    @SerializedName("cold_popups")
    public ArrayList<Object> coldPopups;

}
