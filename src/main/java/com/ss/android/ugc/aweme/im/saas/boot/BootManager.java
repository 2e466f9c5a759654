/*
 * Runs boot work on bolts background threads and signals when all counted tasks are done. Each
 * addTask raises the shared taskCounter, and each finished task lowers it. When the count reaches
 * zero, BootListenerNotifier is posted to the main looper so that the listener from setListener
 * fires on the main thread. Tasks can be chained after a predecessor through its nextTaskList,
 * while justRunInBackground runs work without counting it. The listener is read only when the post
 * runs, so it must be set and strongly held elsewhere by then.
 */
package com.ss.android.ugc.aweme.im.saas.boot;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class BootManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BootManager INSTANCE = new BootManager();
    /**
     * Counts tasks that have been added but have not yet finished. It is shared by every task,
     * whether chained or not.
     */
    public static final AtomicInteger taskCounter = new AtomicInteger(0);
    /**
     * Bound to the main looper, so the boot listener always runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly: if nothing else references the lambda, it can be collected, and the notifier
     * then finds null and does nothing.
     */
    public static WeakReference<Function0<Unit>> bootListener = new WeakReference<>(null);

    public final BootManager setListener(Function0<Unit> onFinish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onFinish}, this, changeQuickRedirect, false, 9712);
        if (result.isSupported) {
            return (BootManager) result.result;
        }
        // Replaces any earlier listener, and returns this so calls can be chained.
        bootListener = new WeakReference<>(onFinish);
        return this;
    }

    public final BootManager justRunInBackground(final Function0<Unit> action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 9713);
        if (result.isSupported) {
            return (BootManager) result.result;
        }
        // Not counted in taskCounter, so this work neither delays nor triggers the boot listener.
        Task.callInBackground(new Callable() {

            public final void runAction() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9711).isSupported) {
                    return;
                }
                action.invoke();
            }

            @Override
            public Object call() {
                runAction();
                return Unit.INSTANCE;
            }
        });
        return this;
    }

    final void executeTask(final BootTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9714).isSupported) {
            return;
        }

        if (task == null) {
            return;
        }

        Task.callInBackground(new Callable() {

            public final void runTask() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9710).isSupported) {
                    return;
                }
                // If the runnable throws, the error is logged and the rest still runs.
                try {
                    task.getTaskRunnable().invoke();
                } catch (Throwable t) {
                    Log.e("BootManager", "boot task failed", t);
                }
                // Pairs with the synchronized block in addTask, so a concurrent link either lands
                // in the list before it is read or sees finished and runs the task itself.
                synchronized (task) {
                    task.finished = true;
                }

                // 减到0时执行
                if (taskCounter.decrementAndGet() <= 0) {
                    handler.post(BootListenerNotifier.INSTANCE);
                }

                // Each successor becomes its own background call, so siblings under one
                // predecessor may run concurrently.
                for (BootTask t : task.getNextTaskList()) {
                    executeTask(t);
                }
            }

            @Override
            public Object call() {
                runTask();
                return Unit.INSTANCE;
            }
        });
    }

    public final BootTask addTask(Function0<Unit> taskRunnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskRunnable}, this, changeQuickRedirect, false, 9717);
        if (result.isSupported) {
            return (BootTask) result.result;
        }
        // The count is raised before scheduling, so it already includes the task if the task
        // finishes at once.
        taskCounter.incrementAndGet();
        BootTask task = new BootTask(taskRunnable);
        executeTask(task);
        return task;
    }

    /**
     * This links the task, so it runs after preTask; if preTask has already finished, it runs at
     * once. Linking one task under two predecessors runs it twice but counts it once.
     */
    public final BootTask addTask(BootTask preTask, Function0<Unit> taskRunnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{preTask, taskRunnable}, this, changeQuickRedirect, false, 9715);
        if (result.isSupported) {
            return (BootTask) result.result;
        }
        // The count is raised even when the task is only deferred. It does not drop until the task
        // actually runs and finishes.
        taskCounter.incrementAndGet();
        BootTask task = new BootTask(taskRunnable);
        // A null preTask throws NullPointerException at this synchronized statement.
        synchronized (preTask) {
            if (!preTask.finished) {
                preTask.getNextTaskList().add(task);
                return task;
            }
        }
        executeTask(task);
        return task;
    }
}
