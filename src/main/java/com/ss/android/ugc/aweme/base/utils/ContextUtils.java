/*
 * Gives access to the application Context, its Resources and its strings. Each method first offers
 * its call to PatchProxy.proxy and uses the supplied result when isSupported is set. Otherwise the
 * calls chain: getString goes through getAppResources, which goes through getAppContext, which
 * reads AppContextManager.INSTANCE.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

public final class ContextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Context getAppContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3538);
        return proxy.isSupported ? (Context) proxy.result : AppContextManager.INSTANCE.getApplicationContext();
    }

    public static Resources getAppResources() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3540);
        return proxy.isSupported ? (Resources) proxy.result : getAppContext().getResources();
    }

    public static String getString(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 3535);
        // resId must name a string resource visible to the application context; an unknown id
        // makes Resources throw NotFoundException.
        return proxy.isSupported ? (String) proxy.result : getAppResources().getString(resId);
    }
}
