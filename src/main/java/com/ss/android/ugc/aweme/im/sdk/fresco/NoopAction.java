/*
 * Shared do-nothing zero-argument function returning Unit; PageLoadCallbacksKt uses INSTANCE as
 * the default finish action.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    /**
     * Empty; invoke does not call it.
     */
    public final void onFinish() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
