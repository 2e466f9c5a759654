/*
 * Serializable holder for a single aweme id, mapped to JSON key "aweme_id".
 */
package com.ss.android.ugc.sicily.publishapi.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwemeRef implements java.io.Serializable {
    @SerializedName("aweme_id")
    public String aid;
}
