/*
 * Zero-argument supplier of ThreadPools' main executor. LegoExecutors wraps it in a
 * publication-mode Lazy, and executorForPriority returns that executor for P0 work.
 */
package com.ss.android.ugc.aweme.lego;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.thread.ThreadPools;

import java.util.concurrent.ExecutorService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MainExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MainExecutorProvider INSTANCE = new MainExecutorProvider();

    public MainExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // When PatchProxy marks the call as supported, its result is returned instead of the pool.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31993);
        return proxy.isSupported ? (ExecutorService) proxy.result : ThreadPools.mainExecutor();
    }
}
