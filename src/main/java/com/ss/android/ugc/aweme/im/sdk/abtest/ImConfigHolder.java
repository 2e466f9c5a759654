/*
 * Serves a ChatAnimConfig object that is loaded once through ImConfigProvider, with a default
 * instance for when the setting is absent. The feature checks read fields of that object:
 * isFeatureAEnabled tests enable for 1, isFeatureBEnabled tests anim for 1, and getRetryCount
 * returns moveDuration. Methods that return constants skip PatchProxy, and the others consult it
 * first.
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
public final class ImConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImConfigHolder INSTANCE = new ImConfigHolder();
    @DefaultGroup(isDefault = true)
    public static final ChatAnimConfig animConfig = new ChatAnimConfig();
    public static final Lazy configLazy = LazyKt.lazy(ImConfigProvider.INSTANCE);

    public final ChatAnimConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10693);
        if (proxy.isSupported) {
            return (ChatAnimConfig) proxy.result;
        }
        // The first call runs ImConfigProvider, and later calls return the same cached object.
        return (ChatAnimConfig) configLazy.getValue();
    }

    public final ChatAnimConfig getDefaultConfig() {
        return animConfig;
    }

    public final boolean isFeatureAEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10694);
        // Only an enable value of exactly 1 counts, so 0, 2 or any other value gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getConfig().enable == 1;
    }

    public final boolean isAlwaysEnabled() {
        return true;
    }

    public final boolean isFeatureBEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10692);
        // Uses the same rule as isFeatureAEnabled, applied to the anim field.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getConfig().anim == 1;
    }

    public final int getMaxLength() {
        return 200;
    }

    public final int getRetryCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10695);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The value comes straight from moveDuration on the cached config.
        return getConfig().moveDuration;
    }
}
