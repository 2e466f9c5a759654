/*
 * Gson-mapped point or area of interest with an id, name, latitude, longitude and a
 * coordinateSystem string.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class Poi2{
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("coordinateSystem")

    public String coordinateSystem;
    @SerializedName("latitude")

    public double latitude;
    @SerializedName("longitude")
    public double longitude;
}
