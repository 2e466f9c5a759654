/*
 * Supplies app identity values such as the context, channel, version name and codes, build id and
 * type through the g_2 methods it overrides, reading most of them from the AppInfo2.instance
 * singleton. Most methods first hand the call to PatchProxy.proxy and, when it reports
 * isSupported, return its result instead of running their own body. h() instead reads the
 * installed package's version code through getPackageInfo, which depends on a() for the Context,
 * and keeps it in cachedVersionCode. Five methods return null or 0 with no lookup at all.
 */
package com.ss.android.ugc.sicily.applog.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.bdinstall.g_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class AppInfoProvider implements g_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until h() first runs, then the package version code, or 0 when the package could not be
     * read, so a failed lookup is not retried.
     */
    public Integer cachedVersionCode;

    @Override
    public Context a() {
        // When isSupported is true the proxy's result is returned and AppInfo2 is not touched; the
        // other proxied methods follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46464);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return AppInfo2.instance.getContext();
    }

    @Override
    public String b() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46465);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo2.instance.getChannel();
    }

    @Override
    public long f() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46468);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Version code as held by AppInfo2, separate from h(), which reads it from the installed
        // package instead.
        return AppInfo2.instance.getVersionCode();
    }

    @Override
    public String c() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46467);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo2.instance.getVersionName();
    }

    @Override
    public String d() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46459);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo2.instance.getBuildId();
    }

    @Override
    public int i() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46461);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return AppInfo2.instance.getType();
    }

    /**
     * Returns null without consulting PatchProxy, as do k, l and m; n returns 0 the same way.
     */
    @Override
    public String j() {
        return null;
    }

    @Override
    public String k() {
        return null;
    }

    private final PackageInfo getPackageInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46466);
        if (result.isSupported) {
            return (PackageInfo) result.result;
        }
        // Both lookups go through a(), so a Context from PatchProxy or AppInfo2 must be available
        // before h() first runs.
        PackageManager packageManager = a().getPackageManager();
        String packageName = a().getPackageName();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only basic package data; any failure, such as the package not being
            // found, is printed and leaves null for the caller.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    @Override
    public String e() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46462);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to the build id when no channel name is set
        String channelName = AppInfo2.instance.getChannelName();
        // Only null triggers the fallback; for example a null channel name with build id "b1"
        // gives "b1".
        return channelName == null ? AppInfo2.instance.getBuildId() : channelName;
    }

    @Override
    public String l() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public long n() {
        return 0;
    }

    @Override
    public long g() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46460);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return AppInfo2.instance.getUpdateVersionCode();
    }

    @Override
    public long h() {
        int versionCode;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46463);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The installed package's version code is read once and cached
        if (this.cachedVersionCode == null) {
            PackageInfo packageInfo = getPackageInfo();
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            } else {
                versionCode = 0;
            }
            this.cachedVersionCode = versionCode;
        }
        Integer cached = this.cachedVersionCode;
        if (cached != null) {
            return cached.intValue();
        }
        return 0L;
    }
}
