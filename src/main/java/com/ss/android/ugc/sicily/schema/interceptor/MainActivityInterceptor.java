/*
 * Before a route to any host other than main or item goes ahead, this interceptor starts the app's
 * main activity if ActivityTracker has none alive. It does nothing in processes whose names
 * contain miniapp or minigame, and it never reports the route as intercepted.
 */
package com.ss.android.ugc.sicily.schema.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class MainActivityInterceptor implements IInterceptor {
    public static ChangeQuickRedirect patchRedirect;

    @Override // com.bytedance.router.interceptor.IInterceptor
    public boolean matchInterceptRules(RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeIntent}, this, patchRedirect, false, 65727);
        // Matches every host except "main" and "item"; a video/detail link (host video) matches,
        // while //main does not.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (Intrinsics.areEqual("main", routeIntent.getHost()) || Intrinsics.areEqual("item", routeIntent.getHost())) ? false : true;
    }

    @Override // com.bytedance.router.interceptor.IInterceptor
    public boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, routeIntent}, this, patchRedirect, false, 65726);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Class mainActivityClass = HomepageServiceProxy.instance.getMainActivityClass();
        // Three conditions skip the launch: ActivityTracker already has a main activity, or the
        // current process name contains "miniapp" or "minigame", compared case-sensitively.
        if (ActivityTracker.Companion.getInstance().hasActivityOfType(mainActivityClass) || StringsKt.contains(ProcessUtils.getCurrentProcessName(context), "miniapp", false) || StringsKt.contains(ProcessUtils.getCurrentProcessName(context), "minigame", false)) {
            return false;
        }
        Intent intent = new Intent(context, mainActivityClass);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If a main activity already exists in the task, CLEAR_TOP finishes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // False on every path, including after the launch.
        return false;
    }
}
