/*
 * Pairs a position with the time it was wrapped, in epoch seconds. The transient cached flag is
 * left out of Gson output.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

public class TimedLatLng {

    @SerializedName("latLng")
    public LatLngInfo latLng;
    @SerializedName("timestamp")
    public long timestamp;

    public transient boolean cached;

    public TimedLatLng(LatLngInfo latLng) {
        // The one-argument form marks the fix as not cached.
        this(latLng, false);
    }

    public TimedLatLng(LatLngInfo latLng, boolean cached) {
        this.latLng = latLng;
        this.cached = cached;
        this.timestamp = System.currentTimeMillis() / 1000;
    }
}
