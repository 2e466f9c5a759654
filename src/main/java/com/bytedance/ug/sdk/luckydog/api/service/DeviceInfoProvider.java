/*
 * Supplies a device id string on request to the SDK configuration.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

public interface DeviceInfoProvider {
    String getDeviceId();
}
