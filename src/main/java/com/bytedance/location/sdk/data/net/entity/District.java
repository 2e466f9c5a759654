/*
 * Gson-mapped district record, like City without metropolitanCode; code fills regionCode and
 * localID fills localId.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class District {
    @SerializedName("ASCIName")
    public String asciName;
    @SerializedName("code")
    public String regionCode;
    @SerializedName("geoNameID")
    public long geoNameId;
    @SerializedName("localID")
    public String localId;
    @SerializedName("name")
    public String name;
}
