/*
 * Cancels the held androidx CancellationSignal when run; attached through doOnTerminate, it fires
 * after a stream completes or fails.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import io.reactivex.functions.Action;

public final class CancelOnTerminateAction implements Action {
    public final androidx.core.os.CancellationSignal signal;

    @Override
    public final void run() {
        this.signal.cancel();
    }

    public CancelOnTerminateAction(androidx.core.os.CancellationSignal signal) {
        this.signal = signal;
    }
}
