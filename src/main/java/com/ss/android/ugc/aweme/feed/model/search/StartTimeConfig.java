/*
 * Gson model of start-time display settings: four visibility flags, a delay, a start time and a
 * text. Every accessor reads or writes its field directly with no checks, and the boolean getters
 * use the is prefix.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StartTimeConfig implements Serializable {
    /**
     * The inner flags come from keys separate from show_icon and show_start_time, so each pair is
     * set on its own and neither implies the other.
     */
    @SerializedName("inner_show_icon")
    public boolean innerShowIcon;
    @SerializedName("inner_show_start_time")
    public boolean innerShowStartTime;
    /**
     * Both ints are 0 when their key is absent, and no range is enforced here.
     */
    @SerializedName("show_delay_time")
    public int showDelayTime;
    @SerializedName("show_icon")
    public boolean showIcon;
    @SerializedName("show_start_time")
    public boolean showStartTime;
    @SerializedName("start_time")
    public int startTime;
    /**
     * Null when the key is absent.
     */
    @SerializedName("text")
    public String text;

    public final int getShowDelayTime() {
        return this.showDelayTime;
    }

    public final int getStartTime() {
        return this.startTime;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isInnerShowIcon() {
        return this.innerShowIcon;
    }

    public final boolean isInnerShowStartTime() {
        return this.innerShowStartTime;
    }

    public final boolean isShowIcon() {
        return this.showIcon;
    }

    public final boolean isShowStartTime() {
        return this.showStartTime;
    }

    public final void setInnerShowIcon(boolean z) {
        this.innerShowIcon = z;
    }

    public final void setInnerShowStartTime(boolean z) {
        this.innerShowStartTime = z;
    }

    public final void setShowDelayTime(int i) {
        this.showDelayTime = i;
    }

    public final void setShowIcon(boolean z) {
        this.showIcon = z;
    }

    public final void setShowStartTime(boolean z) {
        this.showStartTime = z;
    }

    public final void setStartTime(int i) {
        this.startTime = i;
    }

    public final void setText(String str) {
        this.text = str;
    }
}
