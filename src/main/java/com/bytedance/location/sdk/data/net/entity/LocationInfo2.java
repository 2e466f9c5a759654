/*
 * Gson-mapped position from a locate response. Its fields match the LatLng fields RequestConverter
 * sends: accuracy, altitude, altitudeAccuracy, latitude, longitude, provider, timestamp and
 * coordinate.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class LocationInfo2 {
    @SerializedName("accuracy")
    public double accuracy;

    @SerializedName("altitude")
    public double altitude;

    @SerializedName("altitudeAccuracy")
    public double altitudeAccuracy;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("provider")
    public String provider;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("coordinate")
    public String coordinate;
}
