/*
 * Exposes one process-wide boolean flag through the static isEnabled, which routes through the
 * singleton's getEnabledValue to enabledLazy. The Lazy runs FeatureFlagsProvider once, so the
 * first call reads AbSettingsManager and every later call returns that cached value. Each method
 * first lets PatchProxy supply a replacement result.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImFeatureFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFeatureFlags instance;
    /**
     * Marked as the default experiment value; the code here never reads this field, because the
     * value comes from enabledLazy.
     */
    @ExperimentValue(isDefault = true)
    public static final boolean enabledByAb = true;
    public static final Lazy enabledLazy;

    private final boolean getEnabledValue() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31142);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // After the first call this is the cached value, so a settings change later in the same
        // process is not picked up here.
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    static {
        instance = new ImFeatureFlags();
        enabledLazy = LazyKt.lazy(FeatureFlagsProvider.INSTANCE);
    }

    public static final boolean isEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31143);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return ImFeatureFlags.instance.getEnabledValue();
    }
}
