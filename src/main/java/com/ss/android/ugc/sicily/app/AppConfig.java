/*
 * Mutable holder of build and app settings that a caller fills in and passes to
 * AppInfo2.configure, which copies the values into its static fields. The two-argument constructor
 * stores the application and then runs the given block on the new object, so the block can set any
 * field before the config is used. The factory's createConfig wraps that constructor behind the
 * PatchProxy check. The String fields have accessors that go through the same check, while the
 * numeric and boolean fields are read and written directly.
 */
package com.ss.android.ugc.sicily.app;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied into AppInfo2 and tried before appName when the app name is resolved; null skips the
     * resource lookup entirely.
     */
    public Integer appNameResId;
    public String appName;
    public Application application;
    public String buildId;
    public String buildTime;
    public boolean debuggable;
    public boolean enabled;
    /**
     * configure uses this value as VersionInfo.versionName.
     */
    public String extraInfo;
    /**
     * configure uses this value as OuterVersionInfo.versionName.
     */
    public String appKey;
    /**
     * The three version codes and type stay -1 unless the builder block sets them; configure
     * copies them unchanged into AppInfo2.
     */
    public long outerVersionCode = -1;
    public long versionCode = -1;
    public long updateVersionCode = -1;
    public String gitBranch;
    public String gitSha;
    public String releaseBuild;
    public String updateUrl;
    public int type = -1;
    /**
     * configure copies this into both AppInfo2.channel and channelName. Leaving it null replaces
     * the "unknown" default there with null.
     */
    public String channel;
    public static final AppConfigFactory factory = new AppConfigFactory(null);

    public AppConfig() {
    }

    /**
     * The application is assigned before the block runs, so the block can already read it. Any
     * field the block leaves alone keeps its initializer value: null, false or -1.
     */
    public AppConfig(Application application, Function1<? super AppConfig, Unit> function1) {
        this();
        this.application = application;
        function1.invoke(this);
    }

    @Metadata
    public static final class AppConfigFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AppConfigFactory() {
        }

        public AppConfigFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final AppConfig createConfig(Application application, Function1<? super AppConfig, Unit> function1) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, function1}, this, changeQuickRedirect, false, 46388);
            // A supported proxy result is cast and returned instead of a new config, and the block
            // is not run in that case.
            return proxy.isSupported ? (AppConfig) proxy.result : new AppConfig(application, function1);
        }
    }

    public final Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46405);
        // Returns the supported proxy result when there is one, otherwise the stored field; every
        // getter below has the same shape.
        return proxy.isSupported ? (Application) proxy.result : this.application;
    }

    public final String getBuildId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46404);
        return proxy.isSupported ? (String) proxy.result : this.buildId;
    }

    public final String getBuildTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46407);
        return proxy.isSupported ? (String) proxy.result : this.buildTime;
    }

    public final String getChannel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46389);
        return proxy.isSupported ? (String) proxy.result : this.channel;
    }

    public final String getGitBranch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46396);
        return proxy.isSupported ? (String) proxy.result : this.gitBranch;
    }

    public final String getGitSha() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46390);
        return proxy.isSupported ? (String) proxy.result : this.gitSha;
    }

    public final String getReleaseBuild() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46402);
        return proxy.isSupported ? (String) proxy.result : this.releaseBuild;
    }

    public final String getAppKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46400);
        return proxy.isSupported ? (String) proxy.result : this.appKey;
    }

    public final String getExtraInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46397);
        return proxy.isSupported ? (String) proxy.result : this.extraInfo;
    }

    public final String getUpdateUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46394);
        return proxy.isSupported ? (String) proxy.result : this.updateUrl;
    }

    public final void setAppKey(String str) {
        // A supported proxy result skips the assignment, so the field keeps its old value; each
        // setter below behaves the same way.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46395).isSupported) {
            return;
        }
        this.appKey = str;
    }

    public final void setBuildId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46399).isSupported) {
            return;
        }
        this.buildId = str;
    }

    public final void setBuildTime(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46398).isSupported) {
            return;
        }
        this.buildTime = str;
    }

    public final void setChannel(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46391).isSupported) {
            return;
        }
        this.channel = str;
    }

    public final void setExtraInfo(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46406).isSupported) {
            return;
        }
        this.extraInfo = str;
    }

    public final void setGitBranch(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46392).isSupported) {
            return;
        }
        this.gitBranch = str;
    }

    public final void setGitSha(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46393).isSupported) {
            return;
        }
        this.gitSha = str;
    }

    public final void setReleaseBuild(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46408).isSupported) {
            return;
        }
        this.releaseBuild = str;
    }

    public final void setUpdateUrl(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46403).isSupported) {
            return;
        }
        this.updateUrl = str;
    }
}
