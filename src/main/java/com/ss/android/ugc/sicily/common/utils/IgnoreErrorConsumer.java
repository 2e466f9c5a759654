/*
 * Supplies a shared RxJava error consumer whose accept discards every Throwable it is handed.
 */
package com.ss.android.ugc.sicily.common.utils;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
    }
}
