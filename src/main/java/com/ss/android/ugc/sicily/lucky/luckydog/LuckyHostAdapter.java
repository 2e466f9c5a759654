/*
 * Answers the LuckyDog SDK's host queries from the app's own services and runs its tasks and
 * routes. Most answers come from AppInfo2, ApplogDelegate or ComplianceProxy. postTask hands work
 * to an executor, and canOpenSchema opens a route through SmartRouter. getSettingsProvider and
 * getConfigValue return null, so the SDK gets no settings provider or config values from here.
 */
package com.ss.android.ugc.sicily.lucky.luckydog;

import android.content.Context;

import com.bytedance.common.utility.b.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.bytedance.ug.sdk.luckydog.api.service.HostEnvironment;
import com.bytedance.ug.sdk.luckydog.api.model.SettingsProvider;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy;

import kotlin.Metadata;

@Metadata
public final class LuckyHostAdapter implements HostEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SettingsProvider getSettingsProvider() {
        return null;
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53468);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This is AppInfo2's getType, the same number LuckyEventReporter.log compares against.
        return AppInfo2.instance.getType();
    }

    @Override
    public String getChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53467);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The string returned is ApplogDelegate's device id.
        return ApplogDelegate.INSTANCE.getDeviceID();
    }

    @Override
    public boolean isDebugBuild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53470);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True while ComplianceProxy reports teen mode, false otherwise.
        return ComplianceProxy.instance.isCurrentTeenMode();
    }

    @Override
    public String getConfigValue(String str) {
        return null;
    }

    @Override
    public void postTask(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 53471).isSupported) {
            return;
        }
        // A null runnable is ignored rather than submitted.
        if (runnable != null) {
            b_2.c().submit(runnable);
        }
    }

    @Override
    public boolean canOpenSchema(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 53469);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With no context given, the top activity from ActivityTracker is used for the route.
        if (context == null) {
            context = ActivityTracker.Companion.getInstance().getTopActivity();
        }
        SmartRouter.buildRoute(context, str).open();
        // true is returned once open() has been called; the route's own outcome is not checked.
        return true;
    }
}
