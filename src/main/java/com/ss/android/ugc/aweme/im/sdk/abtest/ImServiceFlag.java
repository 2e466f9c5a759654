/*
 * Exposes a boolean through isEnabled. A supported PatchProxy result is returned first; otherwise
 * the value comes from the d_2 call chain for ImServiceFlag.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImServiceFlag {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImServiceFlag instance = new ImServiceFlag();

    public static final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10253);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The value is not cached, so every call repeats the lookup, and any exception reaches the
        // caller.
        return imsaas.com.bytedance.a.a.d_2.a().a(ImServiceFlag.class);
    }

}
