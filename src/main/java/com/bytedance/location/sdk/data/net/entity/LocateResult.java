/*
 * Gson-mapped locate result. It combines region records (continent, country, subdivisions, city,
 * district), a LocationInfo2 position, a Place2, and POI and AOI lists that share the Poi2 type.
 * Nested objects and lists stay null when their keys are absent, and primitives default to 0 or
 * false.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocateResult {
    @SerializedName("ISP")
    public String isp;
    @SerializedName("city")
    public City city;
    @SerializedName("continent")
    public Continent continent;
    @SerializedName("country")
    public Country country;
    @SerializedName("district")
    public District district;
    /**
     * The JSON key isDisputed maps to the field disputed.
     */
    @SerializedName("isDisputed")
    public boolean disputed;
    @SerializedName("latLng")
    public LocationInfo2 latLng;
    @SerializedName("locateType")
    public int locateType;
    @SerializedName("place")
    public Place2 place;
    @SerializedName("pois")
    public List<Poi2> pois;
    @SerializedName("aois")
    public List<Poi2> aois;
    @SerializedName("subdivisions")
    public List<Subdivision2> subdivisions;
    @SerializedName("timestamp")
    public long timestamp;
}
