/*
 * Holds application details as strings: channel, name, version code and name, did and package
 * name. Each field stays null until it is set.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class AppInfo {
    public String appChannel;
    public String appName;
    public String appVersionCode;
    public String appVersionName;
    public String did;
    public String packageName;

    /**
     * Each field is public and also has a getter and setter that read and write it directly, so
     * both routes see the same value.
     */
    public final String getAppChannel() {
        return this.appChannel;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final String getDid() {
        return this.did;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setAppChannel(String str) {
        this.appChannel = str;
    }

    public final void setAppName(String str) {
        this.appName = str;
    }

    public final void setAppVersionCode(String str) {
        this.appVersionCode = str;
    }

    public final void setAppVersionName(String str) {
        this.appVersionName = str;
    }

    public final void setDid(String str) {
        this.did = str;
    }

    public final void setPackageName(String str) {
        this.packageName = str;
    }
}
