/*
 * Reports whether a feature is on from a shared cached mode: a patch proxy result wins when it
 * reports support, otherwise only a non-null mode equal to 0 counts as enabled.
 */
package com.ss.android.ugc.aweme.im.sdk.experiment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FeatureGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile Integer cachedMode;

    public static boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21125);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer mode = cachedMode;
        return mode != null && mode.intValue() == 0;
    }
}
