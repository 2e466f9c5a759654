/*
 * Groups the app, device and hybrid info objects into one value that DiagnoseConfig takes in its
 * constructor. Each part stays null until its setter runs.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class BasicInfo {
    public AppInfo appInfo;
    public DeviceInfo deviceInfo;
    public HybridInfo hybridInfo;

    /**
     * The getters return the stored reference, so changes made to the returned object show up in
     * this BasicInfo.
     */
    public final AppInfo getAppInfo() {
        return this.appInfo;
    }

    public final DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public final HybridInfo getHybridInfo() {
        return this.hybridInfo;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void setHybridInfo(HybridInfo hybridInfo) {
        this.hybridInfo = hybridInfo;
    }
}
