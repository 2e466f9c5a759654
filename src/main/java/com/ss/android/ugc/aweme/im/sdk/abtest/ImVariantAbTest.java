/*
 * Holds the expected variant, annotated as the default group, and answers isMatches from the
 * boolean cached by ImVariantAbTest$MatchesLazy. Static fields initialize as variant, INSTANCE and
 * matchesLazy, and then the static block reassigns variant to 1.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImVariantAbTest {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * This field is mutable, but matchesLazy reads it only once, so assignments after the first
     * isMatches call have no effect.
     */
    @AbGroup(isDefault = true)
    public static int variant = 1;
    public static final ImVariantAbTest INSTANCE = new ImVariantAbTest();
    public static final Lazy matchesLazy = LazyKt.lazy(ImVariantAbTest$MatchesLazy.INSTANCE);

    public final int getVariant() {
        return variant;
    }

    static {
        variant = 1;
    }

    /**
     * Repeated calls return the cached boolean unless a patch result is supported.
     */
    public final boolean isMatches() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10375);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) matchesLazy.getValue()).booleanValue();
    }
}
