/*
 * Zero-argument function that yields the shared background executor from ThreadPools.
 * LegoExecutors gives its singleton to a publication-mode Lazy, so the executor is fetched the
 * first time the background pool is asked for and then reused.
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
public final class BackgroundExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BackgroundExecutorProvider INSTANCE = new BackgroundExecutorProvider();

    public BackgroundExecutorProvider() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // When PatchProxy reports the call as supported, its result replaces the pool lookup;
        // otherwise the normal background pool is returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31995);
        return proxy.isSupported ? (ExecutorService) proxy.result : ThreadPools.backgroundExecutor();
    }
}
