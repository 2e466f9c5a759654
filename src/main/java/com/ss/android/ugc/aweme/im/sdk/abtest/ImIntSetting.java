/*
 * Exposes one integer experiment value through a static getter backed by a lazy that
 * ImIntSettingLoader fills from AbTestClient on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImIntSetting {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Marked as the default experiment group; getSetting itself returns whatever value the loader
     * read.
     */
    @com.bytedance.ies.abmock.annotations.ExperimentGroup(isDefault = true)
    public static final int defaultValue = 7;
    public static final ImIntSetting instance = new ImIntSetting();
    public static final Lazy lazyValue = LazyKt.lazy(ImIntSettingLoader.INSTANCE);
    
    public static int getSetting() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10400);
        // A supported PatchProxy result wins; otherwise the cached loader value is unboxed.
        return (Integer) (result.isSupported ? result.result : lazyValue.getValue());
    }
}
