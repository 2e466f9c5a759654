/*
 * Builds a new SERIAL pool named LegoExecutor_executorRequest each time it is invoked.
 * LegoExecutors wraps it in a synchronized Lazy, so only one such pool is created, and it serves
 * every priority other than P0.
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
public final class RequestExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RequestExecutorProvider INSTANCE = new RequestExecutorProvider();

    public RequestExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31994);
        // A PatchProxy result, when supported, is returned in place of building the pool, so no
        // request pool is created on that call.
        return proxy.isSupported ? (ExecutorService) proxy.result : ThreadPools.createExecutor(ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL).name("LegoExecutor_executorRequest").build());
    }
}
