/*
 * Collects the inputs of one location query: cells, Wi-Fi list, a position, carrier codes,
 * language, geocode type, scene and the AOI and POI flags. Each field has a @SerializedName key
 * for Gson. The setters return this, so a query can be built in one chain. tag and poiBizInfo have
 * no setter and must be assigned directly or left null, and timestamp keeps its value from
 * construction.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationParam {

    @SerializedName("tag")
    public String tag;

    @SerializedName("cells")
    public List<CellInfo2> cells;

    @SerializedName("geoCodeType")
    public int geoCodeType;

    @SerializedName("ISOLanguage")
    public String isoLanguage;

    @SerializedName("latLng")
    public LatLngInfo latLng;

    @SerializedName("MCC")
    public int mcc;

    @SerializedName("MNC")
    public int mnc;

    /**
     * Epoch seconds when the object is built, not when it is sent.
     */
    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis() / 1000;

    @SerializedName("wifis")
    public List<WifiInfo2> wifis;

    @SerializedName("scene")
    public String scene;

    @SerializedName("isRequestAoi")
    public boolean requestAoi;

    @SerializedName("isRequestPoi")
    public boolean requestPoi;

    @SerializedName("poiBizInfo")
    public String poiBizInfo;

    /**
     * True when either flag is set, so callers can branch once on whether any AOI or POI data is
     * wanted.
     */
    public boolean isRequestAoiOrPoi() {
        return requestAoi || requestPoi;
    }

    @Override
    public String toString() {
        // Labels use names such as mCellInfos and mMcc instead of the field names. The two lists
        // print through their own toString, so each CellInfo2 and WifiInfo2 in them appears
        // through its toString.
        return "LocationParam{" +
            "tag='" + tag + '\'' +
            ", mCellInfos=" + cells +
            ", mGeocodeMode=" + geoCodeType +
            ", mIsoLanguage='" + isoLanguage + '\'' +
            ", mLatLngInfo=" + latLng +
            ", mMcc=" + mcc +
            ", mMnc=" + mnc +
            ", mTimestamp=" + timestamp +
            ", mWifiInfos=" + wifis +
            ", mScene='" + scene + '\'' +
            ", isRequestAoi=" + requestAoi +
            ", isRequestPoi=" + requestPoi +
            ", poiBizInfo='" + poiBizInfo + '\'' +
            '}';
    }

    public LocationParam setGeoCodeType(int geoCodeType) {
        this.geoCodeType = geoCodeType;
        return this;
    }

    public LocationParam setMcc(int mcc) {
        this.mcc = mcc;
        return this;
    }

    public LocationParam setMnc(int mnc) {
        this.mnc = mnc;
        return this;
    }

    public LocationParam setLatLng(LatLngInfo latLng) {
        this.latLng = latLng;
        return this;
    }

    public LocationParam setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public LocationParam setIsoLanguage(String isoLanguage) {
        this.isoLanguage = isoLanguage;
        return this;
    }

    public LocationParam setWifis(List<WifiInfo2> wifis) {
        this.wifis = wifis;
        return this;
    }

    public LocationParam setCells(List<CellInfo2> cells) {
        this.cells = cells;
        return this;
    }

    public LocationParam setRequestPoi(boolean requestPoi) {
        this.requestPoi = requestPoi;
        return this;
    }

    public LocationParam setRequestAoi(boolean requestAoi) {
        this.requestAoi = requestAoi;
        return this;
    }
}
