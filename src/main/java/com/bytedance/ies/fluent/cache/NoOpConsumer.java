/*
 * Shared Rx Consumer that ignores every value, for subscriptions that need no callback.
 */
package com.bytedance.ies.fluent.cache;

public final class NoOpConsumer implements io.reactivex.functions.Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
