/*
 * Reports whether a feature is on, using a boolean computed once by FeatureSwitchProvider and held
 * in a lazy value. isEnabled is static and consults PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.DefaultGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FeatureSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    @DefaultGroup(isDefault = true)
    public static final int switchValue = 0;
    public static final FeatureSwitch INSTANCE = new FeatureSwitch();
    public static final Lazy switchLazy = LazyKt.lazy(FeatureSwitchProvider.INSTANCE);

    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10690);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) switchLazy.getValue()).booleanValue();
    }
}
