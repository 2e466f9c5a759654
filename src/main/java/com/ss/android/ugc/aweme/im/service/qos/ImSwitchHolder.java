/*
 * Boolean switch whose value SwitchInitializer reads once from the settings manager under the
 * ImSwitchHolder key. isSwitchOn returns the proxy's Boolean when supported, otherwise the cached
 * Lazy value.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSwitchHolder {
    public static final Lazy enabledLazy = LazyKt.lazy(SwitchInitializer.INSTANCE);
    public static final ImSwitchHolder INSTANCE = new ImSwitchHolder();
    public static ChangeQuickRedirect quickRedirect;

    public final boolean isSwitchOn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31088);
        return ((Boolean) (proxy.isSupported ? proxy.result : enabledLazy.getValue())).booleanValue();
    }
}
