/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, that returns a Handler bound to the main
 * looper, so work posted to it runs on the main thread. Each invoke builds a new Handler rather
 * than reusing one.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MainHandlerProvider INSTANCE =
            new MainHandlerProvider();

    @Override
    public final Handler invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18833);
        if (proxyResult.isSupported) {
            return (Handler) proxyResult.result;
        }
        Looper mainLooper = Looper.getMainLooper();

        return new Handler(mainLooper);
    }

    public MainHandlerProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
