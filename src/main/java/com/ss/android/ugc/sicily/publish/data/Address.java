/*
 * Holds one location parsed from JSON. Gson fills each public field from the key named in its
 * SerializedName annotation, so renaming a field is harmless but changing an annotation value
 * breaks parsing. Serializable lets the whole object be written with Java serialization. Getters
 * cover most fields, but setters exist only for city code, country code, extra info and simple
 * address. The other fields are written by Gson or by direct access, since all fields are public.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    @SerializedName("address")
    public String address;

    @SerializedName("ad_code_v2")
    public String adCodeV2;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("city_code_v2")
    public String cityCodeV2;

    @SerializedName("district")
    public String district;


    /**
     * The JSON key addr_with_extra_info lands in a field named extraInfo, so search for the key,
     * not the field name.
     */
    @SerializedName("addr_with_extra_info")
    public String extraInfo;

    @SerializedName("simple_addr")
    public String simpleAddr;

    @SerializedName("country")
    public String country;

    @SerializedName("country_code")
    public String countryCode;
    
    @SerializedName("im_addr")
    public String imAddress;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSimpleAddr() {
        return this.simpleAddr;
    }

    public void setCityCode(String str) {
        this.cityCode = str;
    }

    public void setCountryCode(String str) {
        this.countryCode = str;
    }

    public void setExtraInfo(String str) {
        this.extraInfo = str;
    }

    public void setSimpleAddr(String str) {
        this.simpleAddr = str;
    }
}
