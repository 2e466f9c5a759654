/*
 * Derives a numeric push precheck code from the login state and an AB default gate.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbDefaultGate;

import kotlin.Metadata;

@Metadata
public final class PushPrecheck {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PushPrecheck INSTANCE = new PushPrecheck();

    // 0 when allowed, -3 when logged out, -1 when the gate is off
    public final int getPrecheckCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24788);
        if (!proxy.isSupported) {
            // Login is tested before the gate, so a logged-out user gets -3 whatever the variant;
            // a logged-in user on a non-default variant gets -1.
            return AccountServices.getUserService().isLogin() ? (ImAbDefaultGate.INSTANCE.isDefaultVariant() ? 0 : -1) : -3;
        }
        return ((Integer) proxy.result).intValue();
    }
}
