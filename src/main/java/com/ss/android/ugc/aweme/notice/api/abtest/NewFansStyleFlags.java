/*
 * Caches an integer style setting, loaded by NewFansStyleLoader on first use, and exposes it only
 * through isEnabled, which is true when the value is exactly 1. FollowTabFlags.isAnyFollowEnabled
 * reads it as its second condition.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class NewFansStyleFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NewFansStyleFlags instance;
    public static final Lazy styleLazy;

    static {
        NewFansStyleFlags newFansStyleFlags = new NewFansStyleFlags();
        instance = newFansStyleFlags;
        // Default synchronized lazy, so the settings read happens once even under concurrent first
        // use.
        styleLazy = LazyKt.lazy(NewFansStyleLoader.INSTANCE);
    }

    private final int getStyleValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33454);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) styleLazy.getValue()).intValue();
    }

    public static final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33455);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // For example, a stored value of 2 gives false, the same as 0.
        return instance.getStyleValue() == 1;
    }
}
