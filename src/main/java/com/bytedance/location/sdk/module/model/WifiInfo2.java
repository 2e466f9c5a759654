/*
 * Holds one Wi-Fi scan entry under Gson keys, with setters that return this for chaining. Identity
 * rests on bssid alone: equals and hashCode both use it. Scans of the same access point with
 * different signal or SSID therefore collapse into one entry in a set, and two entries with a null
 * bssid are equal.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

public class WifiInfo2 {
    @SerializedName("BSSID")
    public String bssid;

    @SerializedName("channel")
    public int channel;

    @SerializedName("isCurrent")
    public boolean current;

    @SerializedName("RSSI")
    public int rssi;

    @SerializedName("SSID")
    public String ssid;

    @SerializedName("Timestamp")
    public long timestamp;

    @Override
    public int hashCode() {
        // A null bssid hashes to 0, which matches equals, where two null bssids count as equal.
        return bssid != null ? bssid.hashCode() : 0;
    }

    @Override
    public String toString() {
        // channel and timestamp are printed inside quotes even though they are numbers.
        return "WifiInfo{" +
            "bssid='" + bssid + '\'' +
            ", channel='" + channel + '\'' +
            ", isCurrent=" + current +
            ", rssi=" + rssi +
            ", ssid='" + ssid + '\'' +
            ", timeStamp='" + timestamp + '\'' +
            '}';
    }

    public WifiInfo2 setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public WifiInfo2 setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }

    public WifiInfo2 setBssid(String bssid) {
        this.bssid = bssid;
        return this;
    }

    public WifiInfo2 setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public WifiInfo2 setCurrent(boolean current) {
        this.current = current;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WifiInfo2 wifiInfo2 = (WifiInfo2) o;
        // Only bssid is compared. channel, rssi, ssid, current and timestamp play no part.
        return bssid != null ? bssid.equals(wifiInfo2.bssid) : wifiInfo2.bssid == null;
    }
}
