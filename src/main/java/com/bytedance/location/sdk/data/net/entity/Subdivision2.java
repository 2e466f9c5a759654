/*
 * Gson-mapped subdivision record, shaped like District: ASCIName, code into regionCode, geoNameID,
 * localID and name.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class Subdivision2 {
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
