/*
 * Shared error handler for the cover-loading Single. Each error is cast to Throwable and passed to
 * logThrowable, so a failed load leaves the views as they were.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer instance;

    static {
        ErrorConsumer errorConsumer = new ErrorConsumer();
        instance = errorConsumer;
    }

    @Override
    public final void accept(Object throwable) {
        logThrowable((Throwable) throwable);
    }

    public final void logThrowable(Throwable throwable) {
    }
}
