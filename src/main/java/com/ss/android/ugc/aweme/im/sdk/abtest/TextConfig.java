/*
 * A mutable holder of twelve strings: a title, subtitle and setting for each of four groups, A1,
 * A2, B1 and B2. Gson maps them from JSON keys identical to the field names, and any key missing
 * from the JSON leaves its field null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class TextConfig {
    @SerializedName("titleA1")
    public String titleA1;
    @SerializedName("subtitleA1")
    public String subtitleA1;
    @SerializedName("settingA1")
    public String settingA1;
    @SerializedName("titleA2")
    public String titleA2;
    @SerializedName("subtitleA2")
    public String subtitleA2;
    @SerializedName("settingA2")
    public String settingA2;
    @SerializedName("titleB1")
    public String titleB1;
    @SerializedName("subtitleB1")
    public String subtitleB1;
    @SerializedName("settingB1")
    public String settingB1;
    @SerializedName("titleB2")
    public String titleB2;
    @SerializedName("subtitleB2")
    public String subtitleB2;
    @SerializedName("settingB2")
    public String settingB2;
}
