/*
 * A shared, stateless RxJava consumer for subscriptions that must supply a value callback but have
 * no use for the value.
 */
package com.bytedance.ies.fluent.adapter;

// Consumer that ignores the emitted value.
public final class FluentBaseAdapterLambda3 implements io.reactivex.functions.Consumer {
    public static final FluentBaseAdapterLambda3 INSTANCE = new FluentBaseAdapterLambda3();

    @Override
    public final void accept(Object obj) {
    }
}
