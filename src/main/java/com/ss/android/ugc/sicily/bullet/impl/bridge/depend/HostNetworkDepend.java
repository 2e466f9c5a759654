/*
 * Supplies the bridge with request parameters and service factories backed by the host network
 * layer. getAPIParams combines the app-log common params with the headers of the current network
 * environment. createRetrofit wraps a base URL in a ServiceRetrofit, which builds services through
 * NetworkDelegate.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostNetworkDepend;
import com.bytedance.ies.xbridge.base.runtime.depend2.XIRetrofit;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.MapsKt;

@Metadata
public final class HostNetworkDepend implements IHostNetworkDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Map<String, Object> getAPIParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46581);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Extra environment params are put after the entries from MapsKt.toMutableMap of the common params, so
        // the extra value wins on a shared key. For example, aid=1 plus extra aid=2 gives aid=2.
        Map<String, String> map = NetworkDelegate.INSTANCE.provideNetworkEnv().getHeaders();
        if (map != null) {
            Map params = MapsKt.toMutableMap(ApplogDelegate.INSTANCE.getCommonParams());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            return params;
        }
        // With no headers, the common params map is returned as is instead of as a mutable copy,
        // so callers get whatever map ApplogDelegate provides.
        return (Map) ApplogDelegate.INSTANCE.getCommonParams();
    }

    @Override
    public XIRetrofit createRetrofit(String str, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 46580);
        // Each call yields a new ServiceRetrofit bound to the given base URL string.
        return proxy.isSupported ? (XIRetrofit) proxy.result : new ServiceRetrofit(str);
    }
}
