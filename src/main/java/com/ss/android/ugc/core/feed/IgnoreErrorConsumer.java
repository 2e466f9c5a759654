/*
 * Shared, stateless consumer that accepts any value and does nothing; HomeFeedModel passes it as
 * the error handler of its prefetch subscription.
 */
package com.ss.android.ugc.core.feed;

import kotlin.Metadata;

@Metadata
public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object o1) {
    }

    public final void onPrefetchError(Throwable th) {
    }
}
