/*
 * Serializable value object for one location fix: coordinates, administrative names and codes, a
 * timestamp, accuracy and flags. Fields are public and mutable. The getter and setter pairs read
 * and write them unchanged, without validation. isValid treats a zero coordinate as absent, and
 * toString gives a debug summary unless the hotfix redirect supplies one.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public final class LocationResult2 implements Serializable {

    /**
     * Any double is stored as given. NaN is not equal to 0d, so isValid returns true when both
     * coordinates are NaN.
     */
    public double latitude;
    public double longitude;
    public String country;
    public String province;
    public String city;
    public String district;
    public String address;
    public String adCode;
    public String cityCode;
    /**
     * This class fixes no unit or clock; whatever the producer writes is kept.
     */
    public long time;
    public float accuracy;
    public boolean gaode;
    public String districtCode;
    public String provinceCode;
    /**
     * Defaults to false; toString does not show it.
     */
    public boolean fromCache;

    public final boolean isValid() {
        // Both coordinates must be non-zero. A fresh object with defaults of 0.0 is invalid, and
        // so is latitude 0.0 with longitude 116.4, so a real point on the equator is also
        // rejected.
        return latitude != 0d && longitude != 0d;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32242);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The summary omits adCode, cityCode and fromCache, and labels itself LocationResult
        // rather than LocationResult2; keep this in mind when reading logs.
        return "LocationResult(isGaode=" + gaode + ", latitude=" + latitude + ", longitude="
                + longitude + ", country=" + country + ", province=" + province + ", city=" + city
                + ", district=" + district + ", address=" + address + ", time=" + time
                + ", accuracy=" + accuracy + ", districtCode=" + districtCode + ", provinceCode="
                + provinceCode + ")";
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getAdCode() {
        return this.adCode;
    }

    public final void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final float getAccuracy() {
        return this.accuracy;
    }

    public final void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public final boolean isGaode() {
        return this.gaode;
    }

    public final void setGaode(boolean gaode) {
        this.gaode = gaode;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /**
     * Consulted by toString only; the plain accessors bypass the redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
