package com.bytedance.location.sdk.module;

/**
 * Listens for the device fixes the location manager collects; while one is set, each fix is
 * kept as a timed position.
 */
public interface DeviceDataListener {
}
