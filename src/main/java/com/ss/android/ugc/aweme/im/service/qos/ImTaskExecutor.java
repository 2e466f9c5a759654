/*
 * Small thread helpers for IM work, plus a cached enable switch read once from AbSettingsManager
 * through EnabledProvider and enabledLazy. The run/invoke pairs differ only in taking a Runnable
 * or a Kotlin Function0. The direct variants run on the caller's thread, and the main-thread
 * variants run inline when already on the main thread or post to the bolts UI executor otherwise.
 * Every method first asks PatchProxy and skips its own body when a replacement is supported.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;
import com.bytedance.im.core.internal.utils.ThreadUtils;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ImTaskExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImTaskExecutor instance;
    @ExperimentValue
    public static final boolean enabledByAb = true;
    /**
     * Created in the static block from EnabledProvider; it evaluates once on first access and then
     * keeps that boolean for the life of the process.
     */
    public static final Lazy enabledLazy;

    private final boolean getEnabledValue() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31132);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    static {
        instance = new ImTaskExecutor();
        enabledLazy = LazyKt.lazy(EnabledProvider.INSTANCE);
    }

    public static final boolean isEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31136);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return ImTaskExecutor.instance.getEnabledValue();
    }

    /**
     * Runs synchronously on the calling thread; an exception from the runnable reaches the caller.
     */
    public static final void runDirectly(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 31134).isSupported) {
            return;
        }
        runnable.run();
    }

    public static final void invokeDirectly(Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 31133).isSupported) {
            return;
        }
        action.invoke();
    }

    /**
     * When the caller is on the main thread, the runnable runs before this returns; otherwise this
     * returns at once and the runnable runs later on the UI executor.
     */
    public static final void runOnMainThread(final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 31135).isSupported) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            // Posted through bolts Task.call on UI_THREAD_EXECUTOR. The Unit returned from call
            // only completes the Task, and any exception from the runnable ends up in that Task
            // rather than with the caller.
            Task.call(new Callable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Object call() {
                    runTask();
                    return Unit.INSTANCE;
                }

                public final void runTask() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31129).isSupported) {
                        return;
                    }
                    runnable.run();
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Same rule as runOnMainThread, but for a Function0 action: it runs inline on the main thread
     * and is posted to the UI executor from any other thread.
     */
    public static final void invokeOnMainThread(final Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 31137).isSupported) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            action.invoke();
        } else {
            Task.call(new Callable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Object call() {
                    runTask();
                    return Unit.INSTANCE;
                }

                public final void runTask() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31130).isSupported) {
                        return;
                    }
                    action.invoke();
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    // No-op apart from the hotfix hook.
    public static final void runIfEnabled(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 31140).isSupported) {
            return;
        }
    }

    /**
     * Both steps run on the calling thread in order: runner produces the result, which is passed
     * straight to callback. If runner throws, callback is not called.
     */
    public static final <RESULT> void runAndCallback(Function0<? extends RESULT> runner, Function1<? super RESULT, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{runner, callback}, null, changeQuickRedirect, true, 31139).isSupported) {
            return;
        }
        callback.invoke(runner.invoke());
    }

    // No-op apart from the hotfix hook.
    public static final void invokeIfEnabled(Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 31138).isSupported) {
            return;
        }
    }
}
