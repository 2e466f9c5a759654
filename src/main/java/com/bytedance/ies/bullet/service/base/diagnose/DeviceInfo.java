/*
 * Holds device details such as CPU architecture, models, OS, screen and platform, all as plain
 * strings. Only platform has a preset value; every other field starts null.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class DeviceInfo {
    public String cpuArch;
    public String deviceModel;
    /**
     * deviceScore and screenPpi are strings like the other fields, so any reader that needs a
     * number must parse them and handle null.
     */
    public String deviceScore;
    public String model;
    public String osName;
    public String osVersion;
    public String platformVersion;
    public String screen;
    public String screenPpi;
    /**
     * Preset to "Android" when the object is built.
     */
    public String platform = "Android";

    public final String getCpuArch() {
        return this.cpuArch;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceScore() {
        return this.deviceScore;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getOsName() {
        return this.osName;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPlatformVersion() {
        return this.platformVersion;
    }

    public final String getScreen() {
        return this.screen;
    }

    public final String getScreenPpi() {
        return this.screenPpi;
    }

    public final void setCpuArch(String str) {
        this.cpuArch = str;
    }

    public final void setDeviceModel(String str) {
        this.deviceModel = str;
    }

    public final void setDeviceScore(String str) {
        this.deviceScore = str;
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final void setOsName(String str) {
        this.osName = str;
    }

    public final void setOsVersion(String str) {
        this.osVersion = str;
    }

    /**
     * This can overwrite the preset platform value, including with null.
     */
    public final void setPlatform(String str) {
        this.platform = str;
    }

    public final void setPlatformVersion(String str) {
        this.platformVersion = str;
    }

    public final void setScreen(String str) {
        this.screen = str;
    }

    public final void setScreenPpi(String str) {
        this.screenPpi = str;
    }
}
