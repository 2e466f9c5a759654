/*
 * Holds a boolean setting that is read once through LazyFeatureSwitchProvider. isEnabled returns
 * the cached value unless PatchProxy supplies one.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class LazyFeatureSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyFeatureSwitch INSTANCE = new LazyFeatureSwitch();
    /**
     * SYNCHRONIZED mode makes concurrent first callers wait, so the provider runs once and every
     * caller sees the same value.
     */
    public static final Lazy enabledLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFeatureSwitchProvider.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10715);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
