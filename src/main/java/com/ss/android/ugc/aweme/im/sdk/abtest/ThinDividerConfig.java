/*
 * Supplies the thin-divider flag that DividerStyler compares with 1. The flag is read once through
 * ThinDividerConfigProvider and cached in a lazy value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ThinDividerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThinDividerConfig INSTANCE = new ThinDividerConfig();
    public static final Lazy thinFlagLazy = LazyKt.lazy(ThinDividerConfigProvider.INSTANCE);

    public final int getThinDividerFlag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10688);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns the raw integer and leaves its meaning to the caller; for example, DividerStyler
        // treats 1 as a 1-pixel height.
        return ((Number) thinFlagLazy.getValue()).intValue();
    }
}
