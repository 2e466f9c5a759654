/*
 * Gates a variant. isEnabled returns a lazily cached Boolean computed by VariantProvider, which
 * calls checkVariantActive to compare the integer from b_2.a().a(ImVariantGate.class) with
 * variant. The comparison runs once, on the first isEnabled call, so changing variant afterwards
 * does not change what isEnabled returns.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.a.a_2;

import imsaas.com.bytedance.a.a.b_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImVariantGate {
    public static ChangeQuickRedirect patchRedirect;
    public static final ImVariantGate INSTANCE;
    public static final Lazy enabledDelegate;
    /**
     * Target value for the equality test; set to 1 both here and in the static block.
     */
    @a_2
    public static int variant = 1;

    private final boolean isVariantActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10950);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            int _variant = b_2.a().a(ImVariantGate.class);
            // Only an exact match counts: with variant 1, a looked-up 1 gives true and 0 or 2 give
            // false.
            return _variant == variant;
        }
    }

    /**
     * A static bridge that VariantProvider uses to reach the private check on the given instance.
     */
    public static final boolean checkVariantActive(ImVariantGate imVariantGate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imVariantGate}, null, patchRedirect, true, 10948);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return imVariantGate.isVariantActive();
        }
    }

    static {
        final ImVariantGate imVariantGate = new ImVariantGate();
        INSTANCE = imVariantGate;
        ImVariantGate.variant = 1;
        enabledDelegate = LazyKt.lazy(VariantProvider.INSTANCE);
    }

    public final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10949);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        Lazy lazy = enabledDelegate;
        Object value = lazy.getValue();
        return (Boolean) value;
    }
}
