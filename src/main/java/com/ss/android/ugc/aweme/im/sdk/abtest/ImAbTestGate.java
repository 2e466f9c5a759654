/*
 * Exposes one integer experiment value from AB settings, loaded lazily through GateValueSupplier,
 * and a boolean derived from it once at class load.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbTestGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImAbTestGate instance = new ImAbTestGate();
    @ExperimentGroup(isDefault = true)
    public static final int defaultValue = -1;
    public static final Lazy valueLazy = LazyKt.lazy(GateValueSupplier.INSTANCE);
    /**
     * Static initializers run in declaration order, so valueLazy must be assigned above this line
     * or getValue would dereference null; the result is fixed for the process, e.g. a value of 0
     * or -1 gives false.
     */
    public static final boolean enabledFlag = instance.getValue() > 0;

    public final boolean isEnabled() {
        return enabledFlag;
    }

    public final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10818);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) valueLazy.getValue()).intValue();
    }
}
