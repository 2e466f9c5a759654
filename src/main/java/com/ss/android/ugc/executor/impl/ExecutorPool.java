/*
 * Wraps an ExecutorConfig.ExecutorGroup and memoizes its four executors: main, mixed, io and
 * direct. Each getter keeps asking the wrapped group until it gets a non-null executor, then
 * returns the cached one. Every getter has the same shape: a patch hook that may supply the
 * result, an unsynchronized null check, then a second check inside a lock on this instance before
 * the group is called. All four getters share that one monitor, so first-time creation of
 * different executors is serialized.
 */
package com.ss.android.ugc.executor.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.executor.ExecutorConfig;

import java.util.concurrent.Executor;

public final class ExecutorPool implements ExecutorConfig.ExecutorGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of every executor handed out. It is called at most once per kind while it returns
     * non-null, and again on each request while it returns null.
     */
    public final ExecutorConfig.ExecutorGroup executorGroup;

    public Executor mainExecutor;

    public Executor mixedExecutor;

    public Executor ioExecutor;

    public Executor directExecutor;

    @Override
    public Executor getMainExecutor() {
        // When the patch hook reports isSupported, its result is returned and neither the cache
        // nor the group is touched; the other getters start the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45104);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (mainExecutor == null) {
            synchronized (this) {
                // Checked again under the lock because another thread may have filled the field
                // between the outer check and acquiring the monitor.
                if (mainExecutor == null) {
                    mainExecutor = executorGroup.getMainExecutor();
                }
            }
        }
        return mainExecutor;
    }

    @Override
    public Executor getMixedExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45101);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (mixedExecutor == null) {
            synchronized (this) {
                if (mixedExecutor == null) {
                    mixedExecutor = executorGroup.getMixedExecutor();
                }
            }
        }
        return mixedExecutor;
    }

    @Override
    public Executor getIoExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45103);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (ioExecutor == null) {
            synchronized (this) {
                if (ioExecutor == null) {
                    ioExecutor = executorGroup.getIoExecutor();
                }
            }
        }
        return ioExecutor;
    }

    @Override
    public Executor getDirectExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45102);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (directExecutor == null) {
            synchronized (this) {
                if (directExecutor == null) {
                    directExecutor = executorGroup.getDirectExecutor();
                }
            }
        }
        return directExecutor;
    }

    public ExecutorPool(ExecutorConfig.ExecutorGroup executorGroup) {
        this.executorGroup = executorGroup;
    }
}
