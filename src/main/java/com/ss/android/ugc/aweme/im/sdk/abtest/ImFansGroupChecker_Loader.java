/*
 * Computes the value behind ImFansGroupChecker.levelLazy. load reads the int setting keyed by the
 * ImFansGroupChecker class from the settings manager, and invoke boxes it for the Lazy, which
 * keeps the first result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImFansGroupChecker_Loader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFansGroupChecker_Loader INSTANCE = new ImFansGroupChecker_Loader();

    public ImFansGroupChecker_Loader() {
        // Passing 0 declares a function of no arguments.
        super(0);
    }

    public final int load() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10870);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return AbSettingsManager.getInstance().getIntValue(ImFansGroupChecker.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(load());
    }
}
