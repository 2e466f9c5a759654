/*
 * Singleton coordinating publish auto-retry state and a queue of deferred actions. With DISABLED
 * set to true, dispatchPendingAction, hasPendingAction and shouldAutoRetry return false before
 * touching the queue or record, while markFailed, clearRecord and clearPendingAction still act.
 * The AutoRetryRecord is built lazily by RecordFactory on first use. The static pending flag is
 * set by markPending, read by PendingCheck to decide whether to defer, and reset by
 * RunPendingAction just before the queue runs, which happens on the main thread via
 * runOnMainThread.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.os.Looper;
import android.util.Log;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.NetworkStateMonitor;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublishCacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PublishCacheManager INSTANCE = new PublishCacheManager();
    /**
     * Constant true, so every DISABLED check below takes its early-return path.
     */
    public static final boolean DISABLED = true;
    /**
     * Built on the first getRecord call through RecordFactory; all record operations share this
     * one instance.
     */
    public static final Lazy<AutoRetryRecord> recordLazy = LazyKt.lazy(RecordFactory.INSTANCE);
    // The only dispatcher does nothing with the actions it is given.
    public static final PendingActionQueue queue = new PendingActionQueue(CollectionsKt.listOf(new Dispatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void dispatch(Function0<Unit> action) {
            if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 63784).isSupported) {
                return;
            }
        }
    }), PendingCheck.INSTANCE);
    /**
     * Volatile so every thread sees the latest value; true tells PendingCheck to defer, and
     * RunPendingAction clears it.
     */
    public static volatile boolean pending;

    private final AutoRetryRecord getRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63801);
        return (AutoRetryRecord) (proxy.isSupported ? proxy.result : recordLazy.getValue());
    }

    public final void markPending() {
        pending = true;
    }

    /**
     * Returns false for any count, time or flag, so a record marked failed never yields a retry.
     */
    private final boolean shouldRetry(int retriedCount, long firstRetryTimeMs, boolean isCompileError) {
        return false;
    }

    // On the main thread the action runs in place; off the main thread it is handed to Task.b.
    private final void runOnMainThread(final Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 63790).isSupported) {
            return;
        }
        // A thread without a Looper gets null here, which differs from the main Looper and so
        // takes the task route.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            // bolts posts a MainThreadTask to the UI executor; the action runs later, after this
            // method has returned.
            Task.call(new MainThreadTask(action), Task.UI_THREAD_EXECUTOR);
        }
    }

    public static final class RecordFactory extends Lambda<AutoRetryRecord> implements Function0<AutoRetryRecord> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final RecordFactory INSTANCE = new RecordFactory();

        @Override
        public final AutoRetryRecord invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63783);
            return proxy.isSupported ? (AutoRetryRecord) proxy.result : new AutoRetryRecord();
        }

        public RecordFactory() {
            super(0);
        }
    }

    /**
     * Returns Log.d's result; the tag is fixed and each message gets the same prefix.
     */
    public final int logAutoRetry(String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 63792);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Log.d("Publish", "AutoRetryControl " + message);
    }

    public final boolean isDisabled() {
        return DISABLED;
    }

    public final void markFailed(String creationId, boolean isCompileError) {
        if (PatchProxy.proxy(new Object[]{creationId, Byte.valueOf(isCompileError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63793).isSupported) {
            return;
        }
        // A null id picks whatever record is held; a record for another id is left untouched and
        // nothing is logged.
        AutoRetryInfo info = getRecord().find(creationId);
        if (info != null) {
            info.setFailed(true);
            info.setCompileError(isCompileError);
            logAutoRetry("onFailed creationId:" + creationId + " isCompileError:" + isCompileError);
            // Writing back the same object still goes through replaceRecord, which logs it as both
            // the old and new value.
            getRecord().setRecord(info);
        }
    }

    /**
     * The manager parameter is not read; these accessors work on the static fields directly.
     */
    public static final PendingActionQueue getQueue(PublishCacheManager manager) {
        return queue;
    }

    public static final boolean isMarkedPending(PublishCacheManager manager) {
        return pending;
    }

    public static final void setPending(PublishCacheManager manager, boolean value) {
        pending = value;
    }

    public static final void clearPendingAction() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 63789).isSupported) {
            return;
        }
        queue.clearPendingAction();
    }

    /**
     * The return value is sampled before the run is scheduled, so it tells whether actions existed
     * at call time, not whether they ran.
     */
    public final boolean dispatchPendingAction(boolean flag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 63796);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (DISABLED) {
            return false;
        }
        boolean hasPendingAction = queue.hasPendingAction();
        runOnMainThread(new RunPendingAction(flag));
        return hasPendingAction;
    }

    public static final boolean hasPendingAction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 63797);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : DISABLED ? false : queue.hasPendingAction();
    }

    /**
     * When enabled, getOrCreate makes this id the tracked one; a record not yet failed gives true,
     * and a failed one is left to shouldRetry.
     */
    public static final boolean shouldAutoRetry(String creationId, boolean flag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationId, Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 63795);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (DISABLED) {
            return false;
        }
        PublishCacheManager publishCacheManager = INSTANCE;
        AutoRetryInfo info = publishCacheManager.getRecord().getOrCreate(creationId);
        if (!info.isFailed()) {
            return true;
        }
        return publishCacheManager.shouldRetry(info.getCurrentAutoRetriedCount(), info.getFirstAutoRetryTimeMs(), info.isCompileError());
    }

    public static final void clearRecord(String creationId) {
        if (PatchProxy.proxy(new Object[]{creationId}, null, changeQuickRedirect, true, 63799).isSupported) {
            return;
        }
        INSTANCE.getRecord().clearIfMatch(creationId);
    }

    public static final class PendingCheck extends Lambda<Boolean> implements Function0<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PendingCheck INSTANCE = new PendingCheck();

        /**
         * Defers when pending was marked or the network monitor reports no network; for example
         * pending false with the network down still gives true.
         */
        public final boolean shouldDefer() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63785);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : PublishCacheManager.isMarkedPending(PublishCacheManager.INSTANCE) || !NetworkStateMonitor.getInstance().isNetworkAvailable();
        }

        public PendingCheck() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return Boolean.valueOf(shouldDefer());
        }
    }

    public static final class RunPendingAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed on to the queue; separate from the outer class's static pending flag.
         */
        public final boolean pending;

        public final void runAction() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63786).isSupported) {
                return;
            }
            // Pending is cleared before the queue runs, so a PendingCheck made during the run does
            // not defer because of it.
            PublishCacheManager.setPending(PublishCacheManager.INSTANCE, false);
            PublishCacheManager.getQueue(PublishCacheManager.INSTANCE).runPendingAction(this.pending);
        }

        @Override
        public Unit invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        public RunPendingAction(boolean pending) {
            super(0);
            this.pending = pending;
        }
    }

    /**
     * Callable adapter so a Function0 can run on a bolts executor; call returns Unit.
     */
    public static final class MainThreadTask<V> implements Callable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Function0<Unit> callback;

        public final void runCallback() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63787).isSupported) {
                return;
            }
            this.callback.invoke();
        }

        @Override
        public Object call() {
            runCallback();
            return Unit.INSTANCE;
        }

        public MainThreadTask(Function0<Unit> function0) {
            this.callback = function0;
        }
    }
}
