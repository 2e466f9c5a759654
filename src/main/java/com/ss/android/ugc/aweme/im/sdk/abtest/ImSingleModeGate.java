/*
 * Exposes one cached flag. isEnabled reads a Kotlin lazy built from SingleModeProvider, so on the
 * normal path the lookup runs at most once and later calls return the stored Boolean, unless
 * PatchProxy reports isSupported first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSingleModeGate {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImSingleModeGate INSTANCE;
    public static final Lazy enabledDelegate;

    public final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10946);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            Lazy lazy = enabledDelegate;
            // The Boolean is computed on the first call and then unboxed from the lazy's stored
            // value.
            Object value = lazy.getValue();
            return (Boolean) value;
        }
    }

    static {
        final ImSingleModeGate imSingleModeGate = new ImSingleModeGate();
        INSTANCE = imSingleModeGate;
        enabledDelegate = LazyKt.lazy(SingleModeProvider.INSTANCE);
    }
}
