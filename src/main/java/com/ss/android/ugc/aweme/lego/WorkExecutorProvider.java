/*
 * Builds a FIXED pool named LegoExecutor_executorWork, sized from the device's processor count.
 * LegoExecutors holds it in a synchronized Lazy, so the pool is created at most once.
 */
package com.ss.android.ugc.aweme.lego;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions;
import com.ss.android.ugc.aweme.thread.ThreadPoolType;
import com.ss.android.ugc.aweme.thread.ThreadPools;

import java.util.concurrent.ExecutorService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class WorkExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WorkExecutorProvider INSTANCE = new WorkExecutorProvider();

    public WorkExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31997);
        // The thread count is processors minus one, clamped to the range 2 to 4. One processor
        // gives max(2, 0) = 2, four give 3, and eight give min(7, 4) = 4.
        return proxy.isSupported ? (ExecutorService) proxy.result : ThreadPools.createExecutor(ThreadPoolOptions.newBuilder(ThreadPoolType.FIXED).name("LegoExecutor_executorWork").nThread(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))).build());
    }
}
