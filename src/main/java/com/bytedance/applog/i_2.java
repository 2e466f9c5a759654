/*
 * Config for the log SDK: aid and channel are fixed at construction, and every other field is set
 * through a setter that returns this, so calls chain. The overloaded a setters are picked by
 * argument type: a(1) sets launchMode, a(1L) versionCode, a(true) autoActive, a("x") releaseBuild.
 * Fields left unset keep Java defaults: null, 0 or false.
 */
package com.bytedance.applog;

import com.bytedance.bdinstall.ad;

/**
 * Init config of the log SDK: app id and channel, versions and the network client.
 */
public class i_2 {
    /**
     * Sent as the aid and channel common params, left out when null.
     */
    public final String aid;
    public final String channel;
    public int launchMode;
    public String appName;
    public ad networkClient;
    public long versionCode;
    public long updateVersionCode;
    public String versionName;
    public String manifestVersion;
    public String releaseBuild;
    public boolean autoActive;

    public i_2(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public i_2 a(int launchMode) {
        this.launchMode = launchMode;
        return this;
    }

    public i_2 e(String appName) {
        this.appName = appName;
        return this;
    }

    public i_2 a(ad networkClient) {
        this.networkClient = networkClient;
        return this;
    }

    public i_2 a(long versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public i_2 b(long updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
        return this;
    }

    public i_2 f(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public i_2 h(String manifestVersion) {
        this.manifestVersion = manifestVersion;
        return this;
    }

    public i_2 a(String releaseBuild) {
        this.releaseBuild = releaseBuild;
        return this;
    }

    public i_2 a(boolean autoActive) {
        this.autoActive = autoActive;
        return this;
    }
}
