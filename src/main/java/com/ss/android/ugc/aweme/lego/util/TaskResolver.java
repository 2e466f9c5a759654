package com.ss.android.ugc.aweme.lego.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoTask;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.aweme.lego.routing.core.LegoRouter;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.task.ExecutorTaskWrapper;

public final class TaskResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null when the task should not run or the router drops it. With no router, or a null
     * route, the task itself is returned, wrapped as a Task2.
     */
    public static Task2<?> resolve(LegoTask task, LegoRouter router) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, router}, null, changeQuickRedirect, true, 32112);
        if (result.isSupported) {
            return (Task2) result.result;
        }
        if (!LegoTaskRunner.INSTANCE.shouldRun(task)) {
            return null;
        }
        if (router == null) {
            return new ExecutorTaskWrapper(task);
        }
        Task2<?> routed = router.route(task);
        if (routed != null) {
            // The router's sentinel means the task is dropped.
            if (routed == LegoRouter.DROPPED) {
                return null;
            }
            return routed;
        }
        return new ExecutorTaskWrapper(task);
    }
}
