/*
 * Gson target for a delay setting; keys missing from the JSON keep their field defaults, so
 * openDelayTime stays 80.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

@kotlin.Metadata
public final class DelayConfig2 {
    @SerializedName("open_delay_time")
    public int openDelayTime = 80;
    @SerializedName("close_delay_time")
    public int closeDelayTime;
    @SerializedName("is_open")
    public boolean isOpen;
}
