/*
 * A stateless zero-argument function that always yields 10, boxed as an Integer by invoke(). It
 * holds no state, so the single INSTANCE can be shared.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultLimitProvider extends Lambda implements Function0 {
    public static final DefaultLimitProvider INSTANCE = new DefaultLimitProvider();

    public final int getDefaultLimit() {
        return 10;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getDefaultLimit());
    }

    public DefaultLimitProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
