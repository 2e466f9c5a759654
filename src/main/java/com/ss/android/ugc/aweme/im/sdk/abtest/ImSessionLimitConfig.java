/*
 * Carries a session limit setting as three integers, which Gson fills from the keys enable,
 * x_count and y_days. enable is kept as an int, and ImSessionLimitExperiment treats any nonzero
 * value as on. The accessors use the short names getX and getY.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ImSessionLimitConfig implements Serializable {

    @SerializedName(value = "enable")
    public int enable;

    @SerializedName(value = "x_count")
    public int xCount;

    @SerializedName(value = "y_days")
    public int yDays;

    public final int getEnable() {
        return this.enable;
    }

    public final int getX() {
        return this.xCount;
    }

    public final int getY() {
        return this.yDays;
    }

    public final void setEnable(int i) {
        this.enable = i;
    }

    public final void setX(int i) {
        this.xCount = i;
    }

    public final void setY(int i) {
        this.yDays = i;
    }
}
