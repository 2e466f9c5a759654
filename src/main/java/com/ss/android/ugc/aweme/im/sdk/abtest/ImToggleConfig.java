/*
 * Answers isEnabled from a boolean that ImToggleConfigLoader reads from the A/B test client on
 * first use and enabledLazy keeps; a supported patch result is returned instead when present. The
 * annotated enabledGroup is true and carries no default flag.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImToggleConfig {
    public static final ImToggleConfig INSTANCE = new ImToggleConfig();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy = LazyKt.lazy(ImToggleConfigLoader.INSTANCE);
    @AbGroup
    public static final boolean enabledGroup = true;

    public final boolean isEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10857);
        return (boolean) (proxyResult.isSupported ? proxyResult.result : enabledLazy.getValue());
    }
}
