/*
 * Exposes one boolean experiment switch, loaded once through ImFlagLoader and cached in flagValue.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImFlagGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFlagGate INSTANCE = new ImFlagGate();
    /**
     * NONE mode takes no lock, so if several threads read it for the first time at once, the
     * loader may run more than once.
     */
    public static final Lazy flagValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, ImFlagLoader.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10549);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) flagValue.getValue()).booleanValue();
    }
}
