/*
 * Implements e_2.b_2. Only the two-argument a(String, boolean) does work: it hands the url to an
 * IApplog created with the listener, which adds common params. Every other callback is empty,
 * returns the url unchanged, or returns null. reportSuccess and reportFailure are extra empty
 * methods that are not part of the interface.
 */
package com.ss.android.ugc.sicily.network.impl.ttnet;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.IApplog;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;

import java.util.Map;

public class ApplogNetworkListener implements e_2.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The IApplog is built once per listener with false and reused for every url passed to
     * a(String, boolean).
     */
    public IApplog applog = ApplogImpl.createIApplogbyMonsterPlugin(false);

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public String a(String url, boolean flag) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 54235);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.applog.addCommonParams(url, flag);
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public void a(String url, long time, com.bytedance.frameworks.baselib.network.http.a_2 info) {
    }

    public void reportSuccess(String url, long time, com.bytedance.ttnet.d.b_2 info) {
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public void a(Map map, boolean flag) {
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public void a(String url, Throwable throwable, long time, com.bytedance.frameworks.baselib.network.http.a_2 info) {
    }

    public void reportFailure(String url, Throwable throwable, long time, com.bytedance.ttnet.d.b_2 info) {
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public String a(String url, boolean flag, Object... args) {
        // The url is returned as given, so no parameters are added on this path.
        return url;
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public Map<String, String> a(int type) {
        return null;
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.b_2
    public void a() {
    }
}
