package com.ss.android.ugc.aweme.lego.threads;

import android.os.Looper;

import com.ss.android.ugc.executor.ThreadCountProvider;

import kotlin.Metadata;

/**
 * IDLE-priority tasks get a thread only while the main thread's queue is idle.
 */
@Metadata
public final class IdlePriorityThreadCount implements ThreadCountProvider {
    public static final IdlePriorityThreadCount INSTANCE = new IdlePriorityThreadCount();

    @Override
    public int getThreadCount() {
        return Looper.getMainLooper().getQueue().isIdle() ? 1 : 0;
    }
}
