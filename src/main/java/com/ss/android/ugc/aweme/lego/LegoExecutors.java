/*
 * Holds the lego executors and a dedicated handler thread. Class initialization starts the
 * LegoHandler thread at the most urgent priority and registers lazy suppliers for each executor,
 * so no pool is built until something asks for it. executorForPriority and executorForFlag choose
 * among the main, request, background and idle pools. restoreThreadPriority drops the handler
 * thread back to default priority.
 */
package com.ss.android.ugc.aweme.lego;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class LegoExecutors {
    /**
     * Filled in the static block. getValue runs the matching provider and caches the value it
     * stores, so later calls return the same executor.
     */
    public static final Lazy backgroundExecutor$delegate;
    public static final Lazy idleExecutor$delegate;
    public static final Lazy mainExecutor$delegate;
    public static final Lazy requestExecutor$delegate;
    public static final Lazy taskFactory$delegate;
    public static final Lazy workExecutor$delegate;
    public static ChangeQuickRedirect quickRedirect;
    public static Handler handler;
    public static Looper looper;
    /**
     * The single thread behind handler and looper. Because only one thread serves the handler,
     * runnables posted through getHandler run one at a time, in the order they were posted.
     */
    public static final HandlerThread handlerThread = new HandlerThread("LegoHandler");
    public static final LegoExecutors instance = new LegoExecutors();

    /**
     * Each private getter first offers the call to PatchProxy and otherwise falls back to the Lazy
     * value, which creates the pool on the first call.
     */
    private final ExecutorService getBackgroundExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32001);
        return (ExecutorService) (proxy.isSupported ? proxy.result : backgroundExecutor$delegate.getValue());
    }

    private final ExecutorService getIdleExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32003);
        return (ExecutorService) (proxy.isSupported ? proxy.result : idleExecutor$delegate.getValue());
    }

    private final ExecutorService getMainExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32005);
        return (ExecutorService) (proxy.isSupported ? proxy.result : mainExecutor$delegate.getValue());
    }

    private final ExecutorService getRequestExecutor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32002);
        return (ExecutorService) (proxy.isSupported ? proxy.result : requestExecutor$delegate.getValue());
    }

    /**
     * Not null after class initialization, because the static block assigns it before any caller
     * can reach the instance.
     */
    public final Handler getHandler() {
        return handler;
    }

    static {
        handlerThread.start();
        // getLooper blocks until the thread has prepared its looper. The handler is therefore
        // bound to a live loop, and the thread id used for the priority call is already set.
        Looper threadLooper = handlerThread.getLooper();
        handler = new Handler(threadLooper);
        looper = handlerThread.getLooper();
        // -20 is the most urgent Linux nice value. The handler thread keeps this boost until
        // restoreThreadPriority sets it to 0.
        android.os.Process.setThreadPriority(handlerThread.getThreadId(), -20);
        // PUBLICATION lets racing threads each run the provider and keeps the first value stored.
        // The work, request and task factory holders use the default synchronized mode, which runs
        // the provider at most once.
        backgroundExecutor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BackgroundExecutorProvider.INSTANCE);
        workExecutor$delegate = LazyKt.lazy(WorkExecutorProvider.INSTANCE);
        idleExecutor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, IdleExecutorProvider.INSTANCE);
        requestExecutor$delegate = LazyKt.lazy(RequestExecutorProvider.INSTANCE);
        mainExecutor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MainExecutorProvider.INSTANCE);
        taskFactory$delegate = LazyKt.lazy(LegoTaskFactory.INSTANCE);
    }

    public final void restoreThreadPriority() {
        // A supported PatchProxy result skips the reset entirely.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32008).isSupported) {
            return;
        }
        android.os.Process.setThreadPriority(handlerThread.getThreadId(), 0);
    }

    public final ExecutorService executorForPriority(LegoPriority legoPriority) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{legoPriority}, this, quickRedirect, false, 32000);
        if (proxy.isSupported) {
            return (ExecutorService) proxy.result;
        }
        // P0 goes to the main executor. NORMAL, SPARSE, IDLE and null all go to the one request
        // executor, which is built as a SERIAL pool.
        return legoPriority == LegoPriority.P0 ? getMainExecutor() : getRequestExecutor();
    }

    public final ExecutorService executorForFlag(boolean idle) {
        // The flag is boxed as a Byte, 1 for true and 0 for false, so it can pass through
        // PatchProxy's object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(idle ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 32006);
        // false selects the background pool and true selects the idle pool.
        return proxy.isSupported ? (ExecutorService) proxy.result : !idle ? getBackgroundExecutor() : getIdleExecutor();
    }
}
