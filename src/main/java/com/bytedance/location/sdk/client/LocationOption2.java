/*
 * Options for a location request; the constructor defaults to Battery_Saving, mode 1 and a
 * 30-second timeout, though LocationClient.setOption overwrites mode.
 */
package com.bytedance.location.sdk.client;

public class LocationOption2 {

  public LocationStrategy strategy;
  public String name;
  public String provider;
  public int mode;
  public boolean once;
  public boolean cacheable;
  public long timeoutMillis;
  public long interval;
  public int accuracyLevel;

  public boolean offlineAllowed;

  public LocationOption2() {
    strategy = LocationStrategy.Battery_Saving;
    mode = 1;
    timeoutMillis = 30_000L;
  }

  public enum LocationStrategy {
    Battery_Saving,
    Device_Sensors,
    Hight_Accuracy;

    LocationStrategy() {

    }
  }

  /**
   * 非正数取 0，不足 1000 毫秒取 1000
   */
  public void setInterval(long interval) {
    // For example, -5 gives 0, 300 gives 1000, and 5000 stays 5000.
    if (interval <= 0) {
      this.interval = 0L;
    } else if (interval < 1000L) {
      this.interval = 1000L;
    } else {
      this.interval = interval;
    }
  }

  public String accuracyName() {
    // Levels 0, 1 and 2 map to names; any other level prints as its number.
    switch (accuracyLevel) {
      case 0:
        return "no";
      case 1:
        return "default_accuracy";
      case 2:
        return "high_accuracy";
      default:
        return "" + accuracyLevel;
    }
  }
}
