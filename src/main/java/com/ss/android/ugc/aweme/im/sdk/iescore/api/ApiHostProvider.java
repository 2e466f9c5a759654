/*
 * Supplies the host string of the app's API host, read from AppContextManager, as a no-argument
 * Kotlin function so it can seed the lazy apiHost value in PlatformApiImpl.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiHostProvider extends Lambda<String> implements Function0<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ApiHostProvider INSTANCE = new ApiHostProvider();

    @Override
    public final String invoke() {
        // A patch that supports this call supplies the host instead; otherwise the host is read
        // fresh on each invoke, and only the lazy wrapper caches it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21001);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AppContextManager.getApiHost().host;
    }

    public ApiHostProvider() {
        super(0);
    }
}
