/*
 * RxJava Consumer singleton whose accept ignores every value it receives, so it can serve as a
 * no-op subscriber.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import io.reactivex.functions.Consumer;

public final class CheckPointConsumer implements Consumer {
    final public static CheckPointConsumer INSTANCE = new CheckPointConsumer();

    @Override
    public final void accept(Object t) {
    }
}
