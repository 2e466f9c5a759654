package com.bytedance.bdlocation.netwok.model;

/**
 * The device's own location data sent with a locate that is evaluated.
 */
public class DeviceLocation {
}
