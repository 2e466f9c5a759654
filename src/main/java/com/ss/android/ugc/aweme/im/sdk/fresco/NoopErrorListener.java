/*
 * Shared one-argument function that ignores its argument and returns Unit; PageLoadCallbacksKt
 * uses INSTANCE as the default error listener.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class NoopErrorListener extends Lambda implements Function1 {
    public static final NoopErrorListener INSTANCE = new NoopErrorListener();

    public NoopErrorListener() {
        super(1);
    }

    public final void onError(Throwable th) {
    }

    /**
     * Accepts any object, null included, and does not call onError.
     */
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
