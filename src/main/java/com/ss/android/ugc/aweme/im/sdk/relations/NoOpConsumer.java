/*
 * A shared RxJava Consumer whose accept ignores every value; its handleError also does nothing, so
 * errors sent to it are dropped.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class NoOpConsumer<T> implements Consumer<T> {
    public static final NoOpConsumer INSTANCE;

    @Override
    public void accept(T t) {
    }

    public final void handleError(Throwable e) {
    }

    static {
        NoOpConsumer noOpConsumer = new NoOpConsumer();
        INSTANCE = noOpConsumer;
    }
}
