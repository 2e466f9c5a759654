/*
 * Lazily creates and hands out one teen-mode service, defaulting to TeenModeServiceImpl. Because
 * mTeenModeService is a public static field, a value assigned there before the first call is
 * returned instead of the default.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.service.ITeenModeService;

public final class ComplianceServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ITeenModeService mTeenModeService;

    public static ITeenModeService teenModeService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9878);
        if (proxy.isSupported) {
            return (ITeenModeService) proxy.result;
        }
        // Once a service is stored, later calls return that same instance.
        if (mTeenModeService != null) {
            ITeenModeService iTeenModeService = mTeenModeService;
            return iTeenModeService;
        }
        mTeenModeService = new TeenModeServiceImpl();
        ITeenModeService iTeenModeService2 = mTeenModeService;
        return iTeenModeService2;
    }
}
