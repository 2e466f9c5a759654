/*
 * Top-level request body: a list of device snapshots plus SDK version, platform, timestamp and
 * MCC, each under its own Gson key.
 */
package com.bytedance.location.sdk.module.model;

import com.bytedance.location.sdk.client.LocationClient;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocateRequest {

    @SerializedName("deviceDatas")
    public List<DeviceData2> deviceDatas;

    @SerializedName("SDKVersion")
    public String sdkVersion = LocationClient.getVersion();

    @SerializedName("platForm")
    public String platform = "android";

    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis() / 1000;

    @SerializedName("MCC")
    public int mcc;

}
