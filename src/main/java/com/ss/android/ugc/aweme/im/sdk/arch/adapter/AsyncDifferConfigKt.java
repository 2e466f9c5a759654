/*
 * Builds an AsyncDifferConfig from an item callback and two optional executors. Only non-null
 * executors are handed to the Builder, so passing null is the same as omitting one, and build
 * supplies the defaults. createConfig$default is the Kotlin default-argument bridge into
 * createConfig.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Executor;

import kotlin.Metadata;

@Metadata
public final class AsyncDifferConfigKt {
    public static ChangeQuickRedirect patchRedirect;

    public static final <T> AsyncDifferConfig<T> createConfig(DiffUtil.ItemCallback<T> itemCallback, Executor executor, Executor executor2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemCallback, executor, executor2}, null, patchRedirect, true, 10999);
        if (proxy.isSupported) {
            return (AsyncDifferConfig) proxy.result;
        }
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(itemCallback);
        // A null main executor leaves the builder field unset, and it reaches the differ as null.
        if (executor != null) {
            builder.setMainThreadExecutor(executor);
        }
        // Skipping a null background executor lets build pick the shared pool.
        if (executor2 != null) {
            builder.setBackgroundExecutor(executor2);
        }
        return builder.build();
    }

    public static AsyncDifferConfig createConfig$default(DiffUtil.ItemCallback itemCallback, Executor executor, Executor executor2, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemCallback, executor, executor2, Integer.valueOf(i), obj}, null, patchRedirect, true, 10998);
        if (proxy.isSupported) {
            return (AsyncDifferConfig) proxy.result;
        }
        // Mask bit 1 defaults the main-thread executor and bit 2 the background one;
        // BaseListAdapter passes 3, so both become null.
        if ((i & 1) != 0) {
            executor = null;
        }
        if ((i & 2) != 0) {
            executor2 = null;
        }
        return createConfig(itemCallback, executor, executor2);
    }
}
