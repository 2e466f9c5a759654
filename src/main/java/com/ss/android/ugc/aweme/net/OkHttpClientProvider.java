/*
 * Adapts OkHttpClientManager to the OkHttpClientSupplier interface. getClient and getSharedClient
 * both return the manager's lazily built client, so the first call to either one builds it. After
 * OkHttpClientManager.addInterceptor, later calls return the rebuilt client.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.net.okhttp.OkHttpClientSupplier;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider implements OkHttpClientSupplier {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public OkHttpClient getClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32925);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        return OkHttpClientManager.getInstance().getClient();
    }

    @Override
    public OkHttpClient getSharedClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32924);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        return OkHttpClientManager.getInstance().getClient();
    }
}
