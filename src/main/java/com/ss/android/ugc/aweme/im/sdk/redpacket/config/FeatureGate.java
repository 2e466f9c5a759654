/*
 * Answers whether the red packet feature is on, reading EnabledProvider's result through a lazy
 * cache that stays fixed after the first isEnabled call.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FeatureGate {
    public static final FeatureGate instance = new FeatureGate();
    public static final Lazy enabledLazy = LazyKt.lazy(EnabledProvider.INSTANCE);

    private final boolean loadEnabled() {
        return (Boolean) enabledLazy.getValue();
    }

    public final boolean isEnabled() {
        return loadEnabled();
    }
}
