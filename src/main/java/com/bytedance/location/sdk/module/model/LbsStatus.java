/*
 * Records which location switches were on for one request. The five @SerializedName flags and the
 * timestamp go into JSON. The three transient flags stay local, because Gson skips transient
 * fields.
 */
package com.bytedance.location.sdk.module.model;

import com.google.gson.annotations.SerializedName;

//当前的定位权限状态
public class LbsStatus {

    @SerializedName("sysLbsEnabled")
    public boolean sysLbsEnabled;//系统定位服务状态

    @SerializedName("SDKLbsEnabled")
    public boolean sdkLbsEnabled;//SDK定位服务状态

    @SerializedName("accessCellEnabled")
    public boolean accessCellEnabled;//基站信息采集状态

    @SerializedName("accessGNSSEnabled")
    public boolean accessGnssEnabled;//导航卫星信息采集状态

    @SerializedName("accessWifiEnabled")
    public boolean accessWifiEnabled;//wifi信息采集状态

    /**
     * transient keeps this flag and the two below it out of Gson output, so they show up only in
     * toString.
     */
    public transient boolean offlineLocate;//是否为离线反解定位

    public transient boolean wifiCache;//是否使用wifi缓存数据定位

    public transient boolean cellCache;//是否使用基站缓存数据定位

    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis() / 1000;

    @Override
    public String toString() {
        // Labels differ from the field names: sysLbsEnabled prints as service and sdkLbsEnabled as
        // permission. The timestamp is not printed.
        return "{" +
            "service=" + sysLbsEnabled +
            ", permission=" + sdkLbsEnabled +
            ", accessCell=" + accessCellEnabled +
            ", accessGNSS=" + accessGnssEnabled +
            ", accessWifi=" + accessWifiEnabled +
            ", offlineLocate=" + offlineLocate +
            ", wifiCache=" + wifiCache +
            ", cellCache=" + cellCache +
            '}';
    }
}
