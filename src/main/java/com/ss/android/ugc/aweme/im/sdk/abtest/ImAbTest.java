/*
 * Exposes one experiment as a raw mode plus two flags derived from it, each backed by a Kotlin
 * lazy so every value is computed once per process and then reused. The static block creates
 * INSTANCE before the three lazies. The enabled and matches initializers call modeOf, which reads
 * modeLazy, so whichever flag is asked for first also triggers the single settings read. Both
 * flags are therefore derived from one cached mode value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy;
    public static final ImAbTest INSTANCE;
    public static final Lazy matchesLazy;
    public static final Lazy modeLazy;

    static {
        ImAbTest imAbTest = new ImAbTest();
        INSTANCE = imAbTest;
        modeLazy = LazyKt.lazy(ImAbTest$ModeLazy.INSTANCE);
        enabledLazy = LazyKt.lazy(ImAbTest$EnabledLazy.INSTANCE);
        matchesLazy = LazyKt.lazy(ImAbTest$MatchesLazy.INSTANCE);
    }

    // Lets the lazy initializers read the private mode
    public static final int modeOf(ImAbTest imAbTest) {
        // The patch check passes a null receiver because the method is static. Otherwise it
        // delegates to readMode on the given instance, which the lazies pass as INSTANCE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imAbTest}, null, changeQuickRedirect, true, 10372);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return imAbTest.readMode();
    }

    /**
     * Unboxes the cached mode through Number, matching the Integer that ImAbTest$ModeLazy
     * produces.
     */
    private final int readMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10370);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) modeLazy.getValue()).intValue();
    }

    /**
     * True for mode 1 or 2: mode 1 gives true and mode 0 gives false.
     */
    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10371);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    /**
     * True only for mode 2, so outside patch overrides a true result here means isEnabled is also
     * true.
     */
    public final boolean isMatches() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10373);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) matchesLazy.getValue()).booleanValue();
    }
}
