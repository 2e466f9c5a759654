/*
 * Keeps an integer experiment value that ImAbTestEnabledFlagLoader loads into lazyFlag on first
 * access, beside an isEnabled that returns constant true.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImAbTestEnabledFlag {
    public static final ImAbTestEnabledFlag INSTANCE = new ImAbTestEnabledFlag();
    public static final Lazy lazyFlag = LazyKt.lazy(ImAbTestEnabledFlagLoader.INSTANCE);

    public final boolean isEnabled() {
        return true;
    }
}
