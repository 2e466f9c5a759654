package com.ss.android.ugc.aweme.im.saas.boot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A node in the boot tree: a runnable plus the successors started after it.
 */
@Metadata
public final class BootTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public final Function0<Unit> taskRunnable;
    /**
     * This is a plain ArrayList. Under this task's lock, addTask appends to it only while the
     * runnable has not returned; executeTask iterates it after that, so no link comes too late.
     */
    public final List<BootTask> nextTaskList;
    /**
     * Set under this task's lock once the runnable has returned; a successor linked after that
     * runs at once, as the list has already been read.
     */
    public boolean finished;

    public final List<BootTask> getNextTaskList() {
        return nextTaskList;
    }

    public final Function0<Unit> getTaskRunnable() {
        return taskRunnable;
    }

    public BootTask(Function0<Unit> taskRunnable) {
        this.taskRunnable = taskRunnable;
        this.nextTaskList = new ArrayList();
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() { }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This only builds the node, so nothing is counted or scheduled. Use BootManager.addTask
         * to run it.
         */
        public final BootTask of(Function0<Unit> func) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{func}, this, changeQuickRedirect, false, 9718);
            if (result.isSupported) {
                return (BootTask) result.result;
            }
            return new BootTask(func);
        }
    }
    public static final BootTask of(Function0<Unit> taskRunnable) {
        // This is a static entry, so PatchProxy gets null as the receiver.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskRunnable}, null, changeQuickRedirect, true, 9719);
        if (result.isSupported) {
            return (BootTask) result.result;
        }
        return Companion.of(taskRunnable);
    }
}
