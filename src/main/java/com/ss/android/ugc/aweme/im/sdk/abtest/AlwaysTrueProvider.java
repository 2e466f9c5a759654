/*
 * A zero-argument function whose invoke always returns boxed true; ExperimentGate wraps the shared
 * instance in a Lazy, so its gate reads true.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AlwaysTrueProvider extends Lambda implements Function0 {
    public static final AlwaysTrueProvider instance = new AlwaysTrueProvider();

    public AlwaysTrueProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }

    public final boolean isEnabled() {
        return true;
    }
}
