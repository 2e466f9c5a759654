/*
 * Adapts the engine's boolean EventCallback to a Kotlin Function1 so setOnEventListener can take
 * plain lambdas; the lambda's return value is discarded.
 */
package com.bytedance.ies.xelement.audiott;

import com.ss.engine.EventCallback;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class BoolCallbackAdapter implements EventCallback {
    public final Function1 callback;

    @Override
    public final void onEvent(boolean value) {
        this.callback.invoke(value);
    }

    public BoolCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
