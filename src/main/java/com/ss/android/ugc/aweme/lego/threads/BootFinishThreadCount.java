package com.ss.android.ugc.aweme.lego.threads;

import android.os.Looper;

import com.ss.android.ugc.executor.ThreadCountProvider;

import kotlin.Metadata;

/**
 * Boot counts as finished the first time the main thread's queue is seen idle; BOOT_FINISH and
 * SPARSE tasks are held back until then, and get a thread from then on.
 */
@Metadata
public final class BootFinishThreadCount implements ThreadCountProvider {
    public static final BootFinishThreadCount INSTANCE = new BootFinishThreadCount();
    public static volatile boolean bootFinished;

    @Override
    public int getThreadCount() {
        if (!bootFinished && Looper.getMainLooper().getQueue().isIdle()) {
            bootFinished = true;
        }
        return bootFinished ? 1 : 0;
    }
}
