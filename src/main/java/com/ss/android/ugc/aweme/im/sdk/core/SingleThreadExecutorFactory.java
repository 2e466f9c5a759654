/*
 * Lazy initializer for the executor that runs DispatchRunnable. One worker thread runs submitted
 * tasks one at a time in submission order, which keeps the onNext calls on the batching subjects
 * serialized.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SingleThreadExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

    @Override
    public final ExecutorService invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16690);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        // Executors.newSingleThreadExecutor starts a new worker if the previous one dies from an
        // exception, so later posts still run in order.
        return Executors.newSingleThreadExecutor();
    }

    public SingleThreadExecutorFactory() {
        super(0);
    }
}
