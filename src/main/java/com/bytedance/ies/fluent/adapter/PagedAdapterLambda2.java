package com.bytedance.ies.fluent.adapter;

// Consumer that ignores the emitted value.
public final class PagedAdapterLambda2 implements io.reactivex.functions.Consumer {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final PagedAdapterLambda2 INSTANCE = new PagedAdapterLambda2();

    @Override
    public final void accept(Object obj) {
    }
}
