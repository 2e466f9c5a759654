package com.bytedance.bdlocation.netwok.model;

/**
 * One Wi-Fi access point as it is uploaded: name, MAC, signal, whether the device is connected to
 * it (1) or only saw it in a scan (0), and when it was seen (epoch seconds). Sorted strongest
 * signal first.
 */
public class WifiInfo implements Comparable<WifiInfo> {
    public String wifiName;
    public String wifiMac;
    public int rssi;
    public int isCurrent;
    public long timeStamp;

    @Override
    public int compareTo(WifiInfo other) {
        return Integer.compare(other.rssi, this.rssi);
    }
}
