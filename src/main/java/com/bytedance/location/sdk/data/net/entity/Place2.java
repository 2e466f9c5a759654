/*
 * Gson-mapped place description with geoNameID, featureCode, name and timeZone. It also carries an
 * address hierarchy from adminArea and subAdminArea down through locality, subLocality,
 * thoroughfare and subThoroughfare.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place2 {

    @SerializedName("featureCode")
    public String featureCode;

    @SerializedName("geoNameID")
    public long geoNameId;
    @SerializedName("name")
    public String name;
    @SerializedName("timeZone")
    public String timeZone;

    @SerializedName("adminArea")
    public String adminArea;
    @SerializedName("locality")
    public String locality;
    @SerializedName("subAdminArea")
    public String subAdminArea;
    @SerializedName("subLocality")
    public String subLocality;
    @SerializedName("thoroughfare")
    public String thoroughfare;
    @SerializedName("subThoroughfare")
    public String subThoroughfare;

    /**
     * addressLines and areasOfInterest are plain string lists, and both stay null rather than
     * empty when absent.
     */
    @SerializedName("addressLines")
    public List<String> addressLines;
    @SerializedName("areasOfInterest")
    public List<String> areasOfInterest;
    @SerializedName("postalCode")
    public String postalCode;


}
