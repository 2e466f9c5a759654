package com.bytedance.ies.fluent.adapter;

import android.os.Handler;
import kotlin.Metadata;

@Metadata
public final class HandlerDisposable implements c.a.b.b_2, Runnable {
    public final Runnable action;
    /**
     * Volatile so isDisposed sees a dispose made on another thread.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerDisposable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.action = runnable;
    }

    @Override // c.a.b.b_2
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // c.a.b.b_2
    public void dispose() {
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.action.run();
        } catch (Throwable th) {
            c.a.h.a_2.a(th);
        }
    }
}
