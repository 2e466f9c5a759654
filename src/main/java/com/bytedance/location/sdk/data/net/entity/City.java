/*
 * Gson-mapped city record. Its JSON keys differ from the field names: code fills regionCode,
 * metropolitanCode fills metroCode, and localID fills localId.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("ASCIName")
    public String asciName;
    @SerializedName("code")
    public String regionCode;
    /**
     * An absent geoNameID leaves 0.
     */
    @SerializedName("geoNameID")
    public long geoNameId;
    @SerializedName("metropolitanCode")
    public long metroCode;
    @SerializedName("localID")
    public String localId;
    @SerializedName("name")
    public String name;
}
