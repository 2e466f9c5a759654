package com.bytedance.ies.fluent;

@kotlin.o
public final class FluentBinderKt {
    /**
     * Registers the disposable with the list; nothing else is done here.
     */
    public static final void bind(c.a.b.b_2 disposable, FluentList<?, ?, ?> fluentList) {
        fluentList.addDisposable(disposable);
    }
}
