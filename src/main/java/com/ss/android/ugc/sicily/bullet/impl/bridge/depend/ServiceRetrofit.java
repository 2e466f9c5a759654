/*
 * Implements the bridge's XIRetrofit by holding a base URL and asking NetworkDelegate to build a
 * service of the requested interface type against it.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.XIRetrofit;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;

@Metadata
public final class ServiceRetrofit implements XIRetrofit {
    public static ChangeQuickRedirect patchRedirect;
    public final String baseUrl;

    public ServiceRetrofit(String str) {
        this.baseUrl = str;
    }

    @Override
    public <T> T create(Class<T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 46579);
        // The same baseUrl is used for every create call, so all services from one instance share
        // that base URL.
        return proxy.isSupported ? (T) proxy.result : NetworkDelegate.INSTANCE
                .createService(cls, this.baseUrl);
    }
}
