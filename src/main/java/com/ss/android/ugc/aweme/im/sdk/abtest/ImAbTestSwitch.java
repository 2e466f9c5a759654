/*
 * Answers IM experiment switch queries: four methods return fixed answers, while hasFeatureFlag
 * tests a bit in an integer read from AB settings through SwitchFlagsSupplier. The lazy
 * switchValue caches the first lookup, so later settings changes are not seen.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbTestSwitch {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImAbTestSwitch instance = new ImAbTestSwitch();
    public static final Lazy switchValue = LazyKt.lazy(SwitchFlagsSupplier.INSTANCE);

    /**
     * These four answers are constants and never consult the flags.
     */
    public final boolean allowFirst() {
        return true;
    }

    public final boolean allowSecond() {
        return true;
    }

    public final boolean blockThird() {
        return false;
    }

    public final boolean allowFourth() {
        return true;
    }

    /**
     * Static, so the patch proxy is given null as the receiver and true as the static marker.
     */
    public static final int getSwitchFlags() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10807);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) switchValue.getValue()).intValue();
    }

    /**
     * Flags 12 (binary 1100) give true; flags 4 or 7 give false.
     */
    public final boolean hasFeatureFlag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10808);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Tests bit 3 of the experiment flags
        return (getSwitchFlags() & 8) == 8;
    }
}
