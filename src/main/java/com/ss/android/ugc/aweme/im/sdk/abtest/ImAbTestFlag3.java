package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Boolean experiment flag read through AbTestClient on first use, then cached for the life of the
 * process.
 */
public final class ImAbTestFlag3 {
    public static final ImAbTestFlag3 INSTANCE = new ImAbTestFlag3();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy = LazyKt.lazy(ImAbTestFlagLoader2.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10853);
        // A supported patch result replaces the body; otherwise the Lazy runs ImAbTestFlagLoader2
        // once and keeps its value.
        return (boolean) (proxyResult.isSupported ? proxyResult.result : enabledLazy.getValue());
    }
}
