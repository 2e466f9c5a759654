/*
 * Holds three integer recommendation settings, which Gson maps from JSON keys through the
 * SerializedName annotations; the class is also marked Serializable. A key missing from the JSON
 * leaves its field at 0. The getters and setters for the interval and the unfold count use shorter
 * names than the fields they access.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ImRecommendConfig implements Serializable {

    @SerializedName(value = "close_recommend_count")
    public int closeRecommendCount;

    @SerializedName(value = "close_recommend_interval_days")
    public int closeRecommendIntervalDays;

    @SerializedName(value = "unfold_chat_count")
    public int unfoldChatCount;

    public final int getCloseRecommendCount() {
        return this.closeRecommendCount;
    }

    public final int getCloseRecommendInterval() {
        return this.closeRecommendIntervalDays;
    }

    public final int getUnfoldCount() {
        return this.unfoldChatCount;
    }

    public final void setCloseRecommendCount(int i) {
        this.closeRecommendCount = i;
    }

    public final void setCloseRecommendInterval(int i) {
        this.closeRecommendIntervalDays = i;
    }

    public final void setUnfoldCount(int i) {
        this.unfoldChatCount = i;
    }
}
