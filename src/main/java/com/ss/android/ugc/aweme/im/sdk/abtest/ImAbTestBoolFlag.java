/*
 * Keeps a boolean experiment flag that ImAbTestBoolFlagLoader loads into lazyFlag on first access,
 * beside an isEnabled that returns constant true.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImAbTestBoolFlag {
    public static final ImAbTestBoolFlag INSTANCE = new ImAbTestBoolFlag();
    public static final Lazy lazyFlag = LazyKt.lazy(ImAbTestBoolFlagLoader.INSTANCE);

    public final boolean isEnabled() {
        return true;
    }
}
