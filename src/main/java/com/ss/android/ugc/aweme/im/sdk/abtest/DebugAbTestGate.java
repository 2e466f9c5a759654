/*
 * Reports whether a debug-only experiment is on. The answer is true only when the app context
 * reports a debug build and the experiment client's integer value for this class is not
 * DISABLED_VALUE.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import imsaas.com.bytedance.abtest.client.AbTestClient;

public final class DebugAbTestGate {
    @Group
    public static final int DISABLED_VALUE = 0;
    public static final int ENABLED_VALUE = 1;
    public static final DebugAbTestGate INSTANCE = new DebugAbTestGate();
    public static ChangeQuickRedirect patchRedirect;

    public final boolean isDebugEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10174);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any nonzero value counts as on, not just ENABLED_VALUE. In a non-debug build, &&
        // short-circuits and the client is never queried.
        if (AppContextManager.INSTANCE.isDebug() && AbTestClient.getInstance().getIntValue(DebugAbTestGate.class) != DISABLED_VALUE) {
            return true;
        }
        return false;
    }
}
