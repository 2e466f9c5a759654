/*
 * Exposes an integer mode from the experiment client, loaded once through ModeSettingLoader into
 * lazyMode, along with a check for the default mode.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ModeSetting2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ExperimentGroup
    public static final int MODE_DEFAULT = 0;
    public static final ModeSetting2 INSTANCE = new ModeSetting2();
    public static final Lazy lazyMode = LazyKt.lazy(ModeSettingLoader.INSTANCE);

    public final boolean isDefaultMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10562);
        // Any nonzero mode, including a negative one, counts as not default.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getMode() == 0;
    }

    public final int getMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10561);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) lazyMode.getValue()).intValue();
    }
}
