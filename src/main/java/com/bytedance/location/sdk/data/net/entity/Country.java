/*
 * Gson-mapped country record with ASCIName, name and geoNameID; the JSON key code fills
 * regionCode.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("ASCIName")
    public String asciName;
    @SerializedName("code")
    public String regionCode;
    @SerializedName("geoNameID")
    public long geoNameId;
    @SerializedName("name")
    public String name;
}
