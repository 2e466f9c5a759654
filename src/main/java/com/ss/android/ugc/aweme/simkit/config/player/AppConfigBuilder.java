/*
 * Collects app-level values (name, version name, channel, a debug flag and a buffer size) through
 * chained setters, then registers itself on its parent SimKitConfigBuilder when build() runs. The
 * parent does not copy these public fields. Its generated config objects read them each time a
 * getter is called, so values set after build() are still seen.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AppConfigBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The string fields start as empty strings rather than null, so the parent's getAppName,
     * getVersionName and getChannel return non-null values even when no setter was called.
     */
    public String appName = "";
    public String versionName = "";
    public String channel = "";
    public boolean debugMode;
    public int bufferSize;
    public SimKitConfigBuilder simKitConfig;

    public AppConfigBuilder setDebugMode(boolean debug) {
        this.debugMode = debug;
        return this;
    }

    /**
     * The parent reference is needed by build(), which registers this builder on it and returns
     * it.
     */
    public AppConfigBuilder(SimKitConfigBuilder config) {
        this.simKitConfig = config;
    }

    public AppConfigBuilder setAppName(String name) {
        this.appName = name;
        return this;
    }

    public AppConfigBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public AppConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppConfigBuilder setBufferSize(int size) {
        this.bufferSize = size;
        return this;
    }

    /**
     * Passes this builder to the parent through setAppConfig and returns the parent, so a chain
     * can continue with SimKitConfigBuilder setters.
     */
    public SimKitConfigBuilder build() {
        // A hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38236);
        if (result.isSupported) {
            return (SimKitConfigBuilder) result.result;
        }
        simKitConfig.setAppConfig(this);
        return simKitConfig;
    }

}
