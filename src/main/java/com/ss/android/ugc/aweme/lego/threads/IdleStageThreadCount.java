package com.ss.android.ugc.aweme.lego.threads;

import android.os.Looper;

import com.ss.android.ugc.executor.ThreadCountProvider;

import kotlin.Metadata;

/**
 * IDLE-stage tasks get a thread only while the main thread's queue is idle, and are held back
 * while it is busy.
 */
@Metadata
public final class IdleStageThreadCount implements ThreadCountProvider {
    public static final IdleStageThreadCount INSTANCE = new IdleStageThreadCount();

    @Override
    public int getThreadCount() {
        return Looper.getMainLooper().getQueue().isIdle() ? 1 : 0;
    }
}
