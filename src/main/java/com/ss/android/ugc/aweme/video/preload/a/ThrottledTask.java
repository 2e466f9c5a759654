/*
 * Coalesces repeated schedule calls so the wrapped task runs on a three-thread pool at most once
 * per interval. The first schedule posts this runnable to the main looper. Each run hands the task
 * to the pool if a request is pending, clears the flag, and posts itself again after intervalMs.
 * Because scheduled is never reset, once started the loop keeps ticking on the main thread.
 */
package com.ss.android.ugc.aweme.video.preload.a;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThrottledTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Three fixed threads with a queue of 128; when the queue is full, the oldest queued task is
     * dropped to make room for the new one.
     */
    public static final Executor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), new ThreadPoolExecutor.DiscardOldestPolicy());
    public boolean scheduled;
    public boolean pending;
    public final Runnable task;
    public final int intervalMs;
    public Handler handler;

    public void schedule() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41415).isSupported) {
            if (!this.scheduled) {
                this.pending = true;
                this.handler.post(this);
                this.scheduled = true;
                return;
            }
            // The loop is already running, so this only marks a request for the next tick to pick
            // up.
            this.pending = true;
        }
    }

    // Runs a pending task on the pool at most once per interval, then re-posts itself.
    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41414).isSupported) {
            if (this.pending) {
                executor.execute(this.task);
                this.pending = false;
            }
            this.handler.postDelayed(this, (long) this.intervalMs);
        }
    }

    public ThrottledTask(Runnable runnable, int i) {
        this.task = runnable;
        this.intervalMs = i;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }
}
