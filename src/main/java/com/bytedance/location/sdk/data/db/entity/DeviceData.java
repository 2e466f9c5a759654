package com.bytedance.location.sdk.data.db.entity;

/**
 * A row of device_data: device data waiting for upload, as plain JSON; createdAt is in epoch
 * milliseconds.
 */
public class DeviceData {
    public String key;
    public String payload;
    public long createdAt;

    public DeviceData(String key) {
        this.key = key;
        this.createdAt = System.currentTimeMillis();
    }
}
