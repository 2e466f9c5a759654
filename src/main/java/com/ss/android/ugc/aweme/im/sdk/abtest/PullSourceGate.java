/*
 * Decides whether a pull scene may run. Each scene's string value maps to a bit mask built once by
 * PullSourceMaskSupplier, while the enabled mask is read from ABSettings, keyed by this class, on
 * every call. A scene passes only when all of its bits are present in the enabled mask. A null
 * scene, or a scene with no entry in the table, is always disabled.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

import imsaas.com.bytedance.ab.core.ABSettings;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PullSourceGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PullSourceGate instance = new PullSourceGate();
    public static final Lazy lazySourceMasks = LazyKt.lazy(PullSourceMaskSupplier.INSTANCE);

    public final HashMap<String, Long> getSourceMasks() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10109);
        return proxy.isSupported ? (HashMap) proxy.result : (HashMap) lazySourceMasks.getValue();
    }

    public final boolean isPullSourceEnabled(PullScene source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { source }, this, changeQuickRedirect, false, 10108);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (source == null) {
            return false;
        }
        long enabledMask = ABSettings.getInstance().getLongValue(PullSourceGate.class);
        // Example: PUSH_PULL maps to 16, so an enabled mask of 24 (8 plus 16) passes and 8 alone
        // fails.
        Long l = getSourceMasks().get(source.getValue());
        // Every bit of the source's mask has to be switched on
        return l != null && (l.longValue() & enabledMask) == l.longValue();
    }
}
