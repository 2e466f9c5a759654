/*
 * Provides an integer switch value through an instance getter that reads a lazy filled by
 * ImSwitchConfigLoader on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.LazyThreadSafetyMode;

@Metadata
public final class ImSwitchConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImSwitchConfig instance = new ImSwitchConfig();
    /**
     * SYNCHRONIZED mode locks initialization, so concurrent first callers run the loader once and
     * all see one value.
     */
    public static final Lazy valueLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImSwitchConfigLoader.INSTANCE);
    
    public final int getSwitchValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10095);
        return (Integer) (result.isSupported ? result.result : valueLazy.getValue());
    }
}
