/*
 * Wraps a Runnable so it can be posted to an Android Handler and cancelled through the Rx
 * Disposable interface.
 */
package com.bytedance.ies.fluent.adapter;

import android.os.Handler;
import kotlin.Metadata;

@Metadata
public final class HandlerDisposable implements io.reactivex.disposables.Disposable, Runnable {
    public final Runnable action;
    /**
     * Volatile so a thread other than the one calling dispose sees the flag.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerDisposable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.action = runnable;
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        // Only pending posts of this object are removed; a run already in progress is not stopped.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.action.run();
        } catch (Throwable th) {
            io.reactivex.plugins.RxJavaPlugins.onError(th);
        }
    }
}
