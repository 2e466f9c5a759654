/*
 * Keeps an optional Provider of an OkHttp Interceptor. getClient asks the provider on every call
 * and returns null while none has been set.
 */
package com.ss.android.ugc.aweme.security;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import okhttp3.Interceptor;

public class MetaSecHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned from outside this class and null until then.
     */
    public static Provider<Interceptor> provider;

    public static Interceptor getClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 36723);
        if (!proxy.isSupported) {
            if (provider != null) {
                return provider.get();
            }
            return null;
        }
        return (Interceptor) proxy.result;
    }
}
