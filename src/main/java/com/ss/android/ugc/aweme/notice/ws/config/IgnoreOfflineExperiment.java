/*
 * Exposes a boolean experiment flag that is read lazily. The first isIgnoreOfflineEnabled call
 * runs IgnoreOfflineSupplier once; it reads the A/B settings keyed by this class, and later calls
 * reuse that cached value.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class IgnoreOfflineExperiment {
    public static ChangeQuickRedirect quickRedirect;
    public static final IgnoreOfflineExperiment instance = new IgnoreOfflineExperiment();
    @ExperimentGroup
    public static final boolean ignoreOfflineEnabled = true;
    public static final Lazy lazyEnabled = LazyKt.lazy(IgnoreOfflineSupplier.INSTANCE);

    public final boolean isIgnoreOfflineEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33962);
        // Unless PatchProxy reports a result, the flag comes from lazyEnabled, so a settings
        // change after the first read is not seen here.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : ((Boolean) lazyEnabled.getValue()).booleanValue();
    }
}
