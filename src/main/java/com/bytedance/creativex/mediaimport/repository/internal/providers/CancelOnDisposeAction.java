/*
 * Cancels the held androidx CancellationSignal when run, so an RxJava stream can abort its pending
 * content query once the subscriber disposes.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import io.reactivex.functions.Action;

public final class CancelOnDisposeAction implements Action {
    public final androidx.core.os.CancellationSignal signal;

    @Override
    public final void run() {
        this.signal.cancel();
    }

    public CancelOnDisposeAction(androidx.core.os.CancellationSignal signal) {
        this.signal = signal;
    }
}
