/*
 * Supplies the patch-loading library with app identity and a way to send patch requests. The
 * getters read channel, app type, device id and update version code from shared app singletons.
 * executePatchRequest adds those same values, plus OS and version-code fields, to the request URL
 * through appendCommonParams and posts the body through the app's network client. Every method
 * except getApplication and the constructor first calls PatchProxy.proxy and, when the result
 * reports isSupported, returns that result instead of running its own body.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.hotfix;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.bytedance.frankie.IFrankieConfig;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata
public final class HotFixFrankieConfig implements IFrankieConfig {
    /**
     * Static hook read by each PatchProxy.proxy call in this class; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once in the constructor; isMainProcess reads it directly, and getVersionCode reads it
     * through getApplication.
     */
    public final Application application;

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public String getChannel() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50196);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return AppInfo2.instance.getChannel();
    }

    @Override
    public boolean isMainProcess() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50197);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return ProcessUtils.isMainProcess(this.application);
    }

    @Override
    public String getAppId() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50198);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The app type is an int, so its decimal text is returned; for example, type 42 gives
        // "42".
        return String.valueOf(AppInfo2.instance.getType());
    }

    @Override
    public String getDeviceId() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50199);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return ApplogDelegate.INSTANCE.getDeviceID();
    }

    @Override
    public String getUpdateVersionCode() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50200);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The update version code is also an int, returned as decimal text so it can be used as a
        // query value unchanged.
        return String.valueOf(AppInfo2.instance.getUpdateVersionCode());
    }

    public HotFixFrankieConfig(Application application) {
        this.application = application;
    }

    /**
     * Reads the installed package's version code, or -1 if it cannot be read.
     */
    private final long getVersionCode() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50203);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // getLongVersionCode exists only from API 28, where it returns the full 64-bit code; older
        // devices only have the int versionCode field, which is widened to long here.
        long versionCode;
        try {
            PackageManager packageManager = this.getApplication().getPackageManager();
            String packageName = this.getApplication().getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode =
                    Build.VERSION.SDK_INT >= 28 ?
                    packageInfo.getLongVersionCode() :
                    (long) packageInfo.versionCode;
        } catch (Throwable e) {
            // Any failure, including a package that cannot be found, yields -1, which
            // appendCommonParams then sends as version_code=-1.
            versionCode = -1L;
        }

        return versionCode;
    }

    private final String appendCommonParams(String url) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{url}, this, quickRedirect, false, 50202);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Parameters are appended after any query the caller's URL already has, and Uri.Builder
        // encodes each value.
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();

        // Each value is fetched at call time, so a device id that becomes available later appears
        // in requests made after that.
        urlBuilder
                .appendQueryParameter("device_id", this.getDeviceId())
                .appendQueryParameter("channel", this.getChannel())
                .appendQueryParameter("aid", this.getAppId())
                .appendQueryParameter("device_platform", "android")
                .appendQueryParameter("os_api", String.valueOf(Build.VERSION.SDK_INT))
                .appendQueryParameter("version_code", String.valueOf(this.getVersionCode()))
                .appendQueryParameter("update_version_code", this.getUpdateVersionCode());

        // os_version has its own try block, so a failure here only drops that one parameter and
        // the URL is still returned with all the others.
        try {
            // The OS version is cut to at most 10 characters.
            String osVersion = Build.VERSION.RELEASE;
            // A null release string passes through unchanged; for example, a 14-character release
            // string keeps only its first 10 characters.
            if (osVersion != null && osVersion.length() > 10) {
                osVersion = osVersion.substring(0, 10);
            }

            urlBuilder.appendQueryParameter("os_version", osVersion);
        } catch (Exception e) {
        }

        Uri uri = urlBuilder.build();
        return uri.toString();
    }

    @Override
    public String executePatchRequest(int method, String hotfixUrl, byte[] postBody,
                                      String contentType)
            throws com.bytedance.common.utility.NetworkException {
        PatchProxyResult proxyResult =
                PatchProxy
                        .proxy(new Object[]{method, hotfixUrl, postBody, contentType}, this,
                               quickRedirect, false, 50201);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The hotfix URL gains the common query parameters before the request is posted.
        String requestUrl = this.appendCommonParams(hotfixUrl);
        // Only the Content-Type header is sent, with the value passed in by the caller.
        Map headerMap =
                MapsKt.mapOf(TuplesKt.to("Content-Type", contentType));

        // The response body text is returned, and a NetworkException from the client propagates to
        // the caller as declared.
        return NetworkDelegate.INSTANCE.provideNetworkClient().postText(requestUrl, postBody, headerMap, null);
    }


}
