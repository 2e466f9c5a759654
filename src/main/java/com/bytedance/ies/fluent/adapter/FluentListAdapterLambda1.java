/*
 * A shared, stateless RxJava consumer for subscriptions that must supply a value callback but have
 * no use for the value.
 */
package com.bytedance.ies.fluent.adapter;

// Consumer that ignores the emitted value.
public final class FluentListAdapterLambda1 implements io.reactivex.functions.Consumer {
    public static final FluentListAdapterLambda1 INSTANCE = new FluentListAdapterLambda1();

    @Override
    public final void accept(Object obj) {
    }
}
