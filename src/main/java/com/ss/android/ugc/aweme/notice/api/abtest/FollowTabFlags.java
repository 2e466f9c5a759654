/*
 * Decides which follow-tab behaviour is active from two cached integer settings: this class's own
 * style value, loaded by FollowTabLoader, and the NewFansStyleFlags value. isNewStyleActive tests
 * the own value for 1. isAnyFollowEnabled ORs that result with NewFansStyleFlags.isEnabled.
 * isLegacyFollowTab is the negation of isAnyFollowEnabled.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FollowTabFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FollowTabFlags instance;
    public static final Lazy lazyValue;

    static {
        FollowTabFlags followTabFlags = new FollowTabFlags();
        instance = followTabFlags;
        // The default lazy mode is synchronized, so the loader runs once even when several threads
        // make the first read at the same time.
        lazyValue = LazyKt.lazy(FollowTabLoader.INSTANCE);
    }

    private final int getStyleValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33457);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final boolean isAnyFollowEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33461);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Short-circuits: when the own style is 1, NewFansStyleFlags is never called and so is not
        // initialized here.
        return isNewStyleActive() || NewFansStyleFlags.isEnabled();
    }

    public static final boolean isNewStyleActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33458);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only exactly 1 counts; 0, 2 and negative values all give false.
        return instance.getStyleValue() == 1;
    }

    public static final boolean isLegacyFollowTab() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33459);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // For example, both styles at 0 give true, and either style equal to 1 gives false.
        return !isAnyFollowEnabled();
    }
}
