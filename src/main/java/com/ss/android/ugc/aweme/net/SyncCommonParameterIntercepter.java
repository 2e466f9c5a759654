/*
 * Before each request goes down the chain, updates NetUtil's common parameters. The host ABI and
 * 64-bit CPU support are reported once for each interceptor instance, guarded by a volatile flag.
 * The app theme is reported on every request, so a change between dark and light reaches the next
 * call.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.common.applog.NetUtil;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;

public class SyncCommonParameterIntercepter implements com.bytedance.retrofit2.intercept.Interceptor {
    public static ChangeQuickRedirect patchRedirect;
    public volatile boolean hostInfoReported;

    public SyncCommonParameterIntercepter() {
    }

    @Override
    public t intercept(com.bytedance.retrofit2.intercept.Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, patchRedirect, false, 32931);
        if (result.isSupported) {
            return (t) result.result;
        } else {
            // ABI parameters are set only once per interceptor
            if (!this.hostInfoReported) {
                NetUtil.a("host_abi", AbiUtils.getHostAbi());
                NetUtil.a("cpu_support64", AbiUtils.getCpuSupport64());
                // The flag is set only after both values have been passed to NetUtil.
                this.hostInfoReported = true;
            }

            NetUtil.a("appTheme", ThemeConfig.isDarkTheme() ? "dark" : "light");
            // The request goes on unchanged; only the shared parameters were updated.
            return chain.a(chain.a());
        }
    }
}
