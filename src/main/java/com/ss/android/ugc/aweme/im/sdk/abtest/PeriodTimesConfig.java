/*
 * Gson-mapped period and times, which default to 120000 and 10 when their keys are absent.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class PeriodTimesConfig {
    @SerializedName("period")
    public long period = 120000;
    @SerializedName("times")
    public int times = 10;
}
