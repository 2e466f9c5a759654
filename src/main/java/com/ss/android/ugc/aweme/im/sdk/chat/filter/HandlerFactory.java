/*
 * Kotlin Function0 singleton that builds a Handler bound to the main looper. MessagePrefetcher
 * passes INSTANCE to LazyKt.lazy to create its handler on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public final Handler invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14485);
        if (result.isSupported) {
            return (Handler) result.result;
        }
        // Binding to the main looper makes posted runnables, such as the prefetch flush, run on
        // the UI thread no matter which thread posts them.
        Looper mainLooper = Looper.getMainLooper();
        return new Handler(mainLooper);
    }

    public HandlerFactory() {
        super(0);
    }
}
