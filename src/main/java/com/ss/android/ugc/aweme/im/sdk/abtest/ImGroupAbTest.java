/*
 * Holds the expected variant for this experiment and answers isMatches from the boolean cached by
 * ImGroupAbTest$MatchesLazy. Static fields initialize in order: variant, INSTANCE, matchesLazy,
 * and then the static block assigns variant 1 again.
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
public final class ImGroupAbTest {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * This field is mutable, but it is read only when matchesLazy first evaluates, so later
     * assignments do not change isMatches.
     */
    @AbGroup
    public static int variant = 1;
    public static final ImGroupAbTest INSTANCE = new ImGroupAbTest();
    public static final Lazy matchesLazy = LazyKt.lazy(ImGroupAbTest$MatchesLazy.INSTANCE);

    public final int getVariant() {
        return variant;
    }

    static {
        variant = 1;
    }

    /**
     * Repeated calls reuse the cached comparison, unless the patch proxy supplies a result.
     */
    public final boolean isMatches() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10389);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) matchesLazy.getValue()).booleanValue();
    }
}
