/*
 * Holds the slowly changing device facts: OS name, OS version, manufacturer, brand, model and
 * timezone offset, all fixed at construction. The masked constructor lets callers take platform
 * build values for any of the first five fields.
 */
package com.bytedance.bdp.appbase.service.protocol.device;

import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

/**
 * Regular device info, won't update frequently
 */
@Metadata
public final class RegularDeviceInfo {
  public final String osName;

  public final String getOsName() {
    return osName;
  }

  public final String osVersion;

  public final String getOsVersion() {
    return osVersion;
  }

  public final String manufacturer;

  public final String getManufacturer() {
    return manufacturer;
  }

  public final String brand;

  public final String getBrand() {
    return brand;
  }

  public final String model;

  public final String getModel() {
    return model;
  }

  /**
   * Stored as given; the offset has no default, so callers must supply it.
   */
  public final String timezoneOffset;
  public final String getTimezoneOffset() {
    return timezoneOffset;
  }

  public RegularDeviceInfo(String osName, String osVersion, String manufacturer, String brand, String model, String timezoneOffset) {
    this.osName = osName;
    this.osVersion = osVersion;
    this.manufacturer = manufacturer;
    this.brand = brand;
    this.model = model;
    this.timezoneOffset = timezoneOffset;
  }

  // Each set bit of defaultMask selects the default value for the matching argument
  public RegularDeviceInfo(String osName, String osVersion, String manufacturer, String brand, String model, String timezoneOffset, int defaultMask, DefaultConstructorMarker marker) {
    // Bits 1, 2, 4, 8 and 16 pick "Android" and the build release, manufacturer, brand and model.
    // Mask 31 picks all five, while mask 0 keeps every passed value. The marker argument is not
    // read.
    this((defaultMask & 1) != 0 ? "Android" : osName,
        (defaultMask & 2) != 0 ? Build.VERSION.RELEASE : osVersion,
        (defaultMask & 4) != 0 ? Build.MANUFACTURER : manufacturer,
        (defaultMask & 8) != 0 ? Build.BRAND : brand,
        (defaultMask & 16) != 0 ? Build.MODEL : model,
        timezoneOffset);
  }

}
