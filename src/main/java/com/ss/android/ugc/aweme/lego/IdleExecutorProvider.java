/*
 * Zero-argument function that yields the shared idle executor from ThreadPools. LegoExecutors
 * wraps its singleton in a publication-mode Lazy, so the executor is fetched on the first idle
 * request and cached after that.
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
public final class IdleExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IdleExecutorProvider INSTANCE = new IdleExecutorProvider();

    public IdleExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // A supported PatchProxy result is returned in place of the idle pool.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31996);
        return proxy.isSupported ? (ExecutorService) proxy.result : ThreadPools.idleExecutor();
    }
}
