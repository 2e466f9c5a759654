/*
 * Holds version strings for the Bullet, Lynx and WebView SDKs. Each is set on its own, so any of
 * them may still be null.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class HybridInfo {
    public String bulletSdkVersion;
    public String lynxSdkVersion;
    public String webviewSdkVersion;

    public final String getBulletSdkVersion() {
        return this.bulletSdkVersion;
    }

    public final String getLynxSdkVersion() {
        return this.lynxSdkVersion;
    }

    public final String getWebviewSdkVersion() {
        return this.webviewSdkVersion;
    }

    public final void setBulletSdkVersion(String str) {
        this.bulletSdkVersion = str;
    }

    public final void setLynxSdkVersion(String str) {
        this.lynxSdkVersion = str;
    }

    public final void setWebviewSdkVersion(String str) {
        this.webviewSdkVersion = str;
    }
}
