/*
 * Supplies new InterceptorDispatcher instances as a Kotlin no-argument function; PlayerEngine
 * passes the shared INSTANCE to LazyKt.lazy, so the interceptor chain is built only when first
 * used.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.impl.queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterceptorFactory extends Lambda<InterceptorDispatcher> implements Function0<InterceptorDispatcher> {
    public static final InterceptorFactory INSTANCE = new InterceptorFactory();

    public final InterceptorDispatcher create() {
        return new InterceptorDispatcher();
    }

    @Override
    public InterceptorDispatcher invoke() {
        return create();
    }

    public InterceptorFactory() {
        super(0);
    }
}
