/*
 * Switches for which data sources location may use, all true by default; the SerializedName
 * annotations set their JSON keys, and fromJson parses through JsonUtils.
 */
package com.bytedance.location.sdk.client.config;

import com.bytedance.location.sdk.base.json.JsonUtils;
import com.google.gson.annotations.SerializedName;

public class LocationConfig {

  /**
   * A single shared, mutable instance that LocationClient uses when no config is given, so
   * changing its fields affects every client that fell back to it.
   */
  public static final LocationConfig DEFAULT = new LocationConfig();

  /**
   * Under Gson the JSON key is the annotated name, such as enableUseGNSS, and a missing key leaves
   * the field true, because Gson uses the no-arg constructor.
   */
  @SerializedName("enableUseGNSS")
  public boolean enableGnss = true;
  @SerializedName("enableUseWifi")
  public boolean enableWifi = true;
  @SerializedName("enableUseWifiSSID")
  public boolean enableWifiSsid = true;
  @SerializedName("enableUseCell")
  public boolean enableCell = true;
  @SerializedName("enableUseDeviceInfo")
  public boolean enableDeviceInfo = true;

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ByteLocationConfig{");
    sb.append("enableGnss=").append(enableGnss);
    sb.append(", enableWifi=").append(enableWifi);
    sb.append(", enableWifiSsid=").append(enableWifiSsid);
    sb.append(", enableCell=").append(enableCell);
    sb.append(", enableDeviceInfo=").append(enableDeviceInfo);
    sb.append('}');
    return sb.toString();
  }

  public static LocationConfig fromJson(String json) {
    return JsonUtils.fromJson(json, LocationConfig.class);
  }

}
