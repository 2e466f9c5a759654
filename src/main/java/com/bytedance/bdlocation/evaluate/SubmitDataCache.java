package com.bytedance.bdlocation.evaluate;

import com.bytedance.bdlocation.netwok.model.DeviceLocation;
import com.bytedance.bdlocation.netwok.model.DeviceStatus;

/**
 * The device data of one evaluated locate, kept until the evaluation's result comes back.
 */
public class SubmitDataCache {
    public final DeviceLocation deviceLocation;
    public final DeviceStatus deviceStatus;

    public SubmitDataCache(DeviceLocation deviceLocation, DeviceStatus deviceStatus) {
        this.deviceLocation = deviceLocation;
        this.deviceStatus = deviceStatus;
    }
}
