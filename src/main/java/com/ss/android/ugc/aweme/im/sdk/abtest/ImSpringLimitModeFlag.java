/*
 * Derives the flag cached by ImSpringLimitConfigHolder.isEnabled: invoke boxes getEnabled, which
 * reads the holder's shared config through access$getConfig$p.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSpringLimitModeFlag extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringLimitModeFlag INSTANCE = new ImSpringLimitModeFlag();

    public ImSpringLimitModeFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(getEnabled());
    }

    public final boolean getEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10620);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only an enable value of exactly 1 counts; 0, 2 or any negative value all give false.
        return ImSpringLimitConfigHolder.access$getConfig$p(ImSpringLimitConfigHolder.instance).enable == 1;
    }
}
