/*
 * Exposes one boolean experiment flag through a static accessor that reads a Kotlin lazy backed by
 * ImBooleanSettingLoader, so the settings lookup runs on first use and later calls reuse the
 * cached value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImBooleanSetting {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImBooleanSetting instance = new ImBooleanSetting();
    public static final Lazy lazyEnabled = LazyKt.lazy(ImBooleanSettingLoader.INSTANCE);
    
    public static boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10429);
        // A supported PatchProxy result overrides the cached flag; otherwise getValue runs the
        // loader on the first call and returns its stored Boolean afterwards.
        return (Boolean) (result.isSupported ? result.result : lazyEnabled.getValue());
    }
}
