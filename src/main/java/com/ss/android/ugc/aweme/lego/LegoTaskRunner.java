package com.ss.android.ugc.aweme.lego;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;
import com.ss.android.ugc.aweme.lego.process.ProcessFilter;
import com.ss.android.ugc.aweme.lego.runtime.ActivityTaskRegistry;
import com.ss.android.ugc.aweme.lego.runtime.TaskDispatcher;
import com.ss.android.ugc.aweme.lego.runtime.TaskRegistry;
import com.ss.android.ugc.aweme.lego.runtime.TaskRunner;
import com.ss.android.ugc.aweme.lego.util.ProcessNameResolver;
import com.ss.android.ugc.aweme.lego.util.TaskResolver;
import com.ss.android.ugc.executor.ExecutorConfig;
import com.ss.android.ugc.executor.Nimble;
import com.ss.android.ugc.executor.Task2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.Metadata;

/**
 * Entry point of the lego runtime. Transactions collect tasks and hand each one, through
 * TaskResolver, to Nimble, which runs it on the executor its thread type and priority select.
 * init must run before the first commit.
 */
@Metadata
public final class LegoTaskRunner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LegoTaskRunner INSTANCE = new LegoTaskRunner();
    /**
     * Instances registered by class, so that a transaction can name a task by its class alone.
     */
    public static final Map<Class<?>, Object> services = new ConcurrentHashMap();

    /**
     * Gives the runtime its context, sets the process mask tasks are matched against (1 for the
     * main process, 2 for any other) and starts Nimble on the lego executors.
     */
    public final void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 32010).isSupported) {
            return;
        }
        TaskRunner.INSTANCE.attach(application);
        TaskDispatcher.INSTANCE.attach(application);
        TaskRegistry.INSTANCE.attach(application);
        ActivityTaskRegistry.INSTANCE.attach(application);
        boolean mainProcess = TextUtils.equals(ProcessNameResolver.getProcessName(application), application.getPackageName());
        ProcessFilter.INSTANCE.setTargetMask(mainProcess ? 1 : 2);
        Nimble.init(new LegoExecutorConfig());
    }

    public final Transaction newTransaction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32011);
        return proxy.isSupported ? (Transaction) proxy.result : new Transaction();
    }

    public final Transaction beginTransaction() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32012);
        return proxy.isSupported ? (Transaction) proxy.result : newTransaction();
    }

    /**
     * A later registration for the same class replaces the earlier one.
     */
    public final <T> void registerService(Class<T> clazz, T service) {
        if (PatchProxy.proxy(new Object[]{clazz, service}, this, changeQuickRedirect, false, 32013).isSupported) {
            return;
        }
        services.put(clazz, service);
    }

    /**
     * Returns once the task has run: it runs here if no thread has started it yet, and otherwise
     * waits on the task lock for the run in progress.
     */
    public final void ensureTaskFinished(LegoRunStateTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32014).isSupported) {
            return;
        }
        TaskDispatcher.INSTANCE.runStep(task);
    }

    /**
     * Same process test as the dispatcher: every task passes while the filter is enabled.
     */
    public final boolean shouldRun(LegoTask task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32015);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ProcessFilter.INSTANCE.isEnabled() || ProcessFilter.INSTANCE.matches(task);
    }

    /**
     * Called before and after each task body. A task starting or ending can change what the
     * thread-count limits allow, so the Nimble loop is woken to look at its queues again.
     */
    public final void onTaskBoundary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32016).isSupported) {
            return;
        }
        Nimble.start();
    }

    /**
     * Tasks are kept in the order they were added and submitted in that order on commit.
     */
    @Metadata
    public static final class Transaction {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final List<LegoTask> tasks = new ArrayList();

        public final Transaction addTask(LegoTask task) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32017);
            if (proxy.isSupported) {
                return (Transaction) proxy.result;
            }
            this.tasks.add(task);
            return this;
        }

        /**
         * Adds the instance registered for the class through registerService.
         */
        public final Transaction addTaskByClass(Class<? extends LegoTask> clazz) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 32018);
            if (proxy.isSupported) {
                return (Transaction) proxy.result;
            }
            return addTask((LegoTask) services.get(clazz));
        }

        /**
         * Tasks the resolver drops (another process, or dropped by a router) are not submitted.
         */
        public final void commit() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32019).isSupported) {
                return;
            }
            for (LegoTask task : this.tasks) {
                Task2<?> resolved = TaskResolver.resolve(task, null);
                if (resolved != null) {
                    Nimble.submit(resolved);
                }
            }
        }
    }

    /**
     * Nimble's executor group built from the lego executors. The dispatcher sends MIXED to the
     * group's main executor, MIXED_SERIAL to mixed, IO to io and IO_SERIAL to direct; MAIN and
     * DIRECT tasks use the dispatcher's own main-thread and inline executors.
     */
    @Metadata
    public static final class LegoExecutorConfig implements ExecutorConfig, ExecutorConfig.ExecutorGroup {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Runs the task loop on a thread of its own; the loop ends after 30 seconds without a
         * ready task, and the next enqueue starts a new one.
         */
        @Override
        public Executor getExecutor() {
            return new Executor() {
                @Override
                public void execute(Runnable command) {
                    new Thread(command, "LegoTaskLoop").start();
                }
            };
        }

        @Override
        public ExecutorConfig.ExecutorGroup getExecutorGroup() {
            return this;
        }

        @Override
        public Executor getMainExecutor() {
            return LegoExecutors.instance.executorForFlag(false);
        }

        @Override
        public Executor getMixedExecutor() {
            return LegoExecutors.instance.executorForPriority(LegoPriority.NORMAL);
        }

        @Override
        public Executor getIoExecutor() {
            return LegoExecutors.instance.executorForPriority(LegoPriority.P0);
        }

        @Override
        public Executor getDirectExecutor() {
            return LegoExecutors.instance.executorForPriority(LegoPriority.NORMAL);
        }
    }
}
