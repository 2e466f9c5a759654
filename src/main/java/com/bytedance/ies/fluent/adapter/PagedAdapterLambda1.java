package com.bytedance.ies.fluent.adapter;

// Consumer that ignores the emitted value.
public final class PagedAdapterLambda1 implements io.reactivex.functions.Consumer {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final PagedAdapterLambda1 INSTANCE = new PagedAdapterLambda1();

    @Override
    public final void accept(Object obj) {
    }
}
