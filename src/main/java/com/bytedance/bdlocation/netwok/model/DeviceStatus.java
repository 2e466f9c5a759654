package com.bytedance.bdlocation.netwok.model;

/**
 * The device's state sent with a locate that is evaluated.
 */
public class DeviceStatus {
}
