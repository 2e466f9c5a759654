/*
 * Shared two-argument function that ignores both arguments and returns Unit; PageLoadCallbacksKt
 * uses INSTANCE as the default page listener.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class NoopPageListener extends Lambda implements Function2 {
    public static final NoopPageListener INSTANCE = new NoopPageListener();

    public NoopPageListener() {
        super(2);
    }

    public final void onPage(List list, boolean z) {
    }

    /**
     * Does not call onPage; both arguments are dropped.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
