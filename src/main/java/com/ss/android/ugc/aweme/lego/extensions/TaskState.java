/*
 * Tracks a task's run state in one AtomicInteger that only moves forward, from idle to running to
 * finished, through compare-and-set, so among concurrent callers at most one wins each step. Every
 * method first asks PatchProxy and returns its result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.lego.extensions;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicInteger;

/** Run state of a task: 0 idle, 1 running, 2 finished. */
public final class TaskState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AtomicInteger state = new AtomicInteger(0);

    /**
     * Only the caller whose compare-and-set moves 0 to 1 gets true; later calls return false while
     * the task is running or finished.
     */
    public final boolean tryStart() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32088);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.state.compareAndSet(0, 1);
    }

    public final boolean isIdle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32086);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.state.get() == 0;
    }

    public final boolean isFinished() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32087);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.state.get() == 2;
    }

    /**
     * Only moves 1 to 2, so it returns false on an idle or already finished state.
     */
    public final boolean tryFinish() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32085);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.state.compareAndSet(1, 2);
    }
}
