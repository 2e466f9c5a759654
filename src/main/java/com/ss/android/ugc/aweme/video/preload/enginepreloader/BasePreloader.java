/*
 * Wraps a PreloadCallback so that onRequest, onFinish and onReset calls are posted to a Handler on
 * a dedicated HandlerThread, and then passed to the wrapped delegate on that thread rather than on
 * the caller's. The Handler and its thread are created lazily the first time getHandler is called,
 * and the thread takes its name from getThreadName, which subclasses override. Since all three
 * callbacks go through the one Handler returned by getHandler, the delegate receives them one at a
 * time, in the order they were posted. Each method first calls PatchProxy.proxy and skips its own
 * body when the result reports isSupported.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
public class BasePreloader implements PreloadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of each forwarded callback; it is invoked only from Runnables running on the handler
     * thread.
     */
    public final PreloadCallback delegate;
    /**
     * Holds the Handler built by HandlerFactory; lazy runs the factory once, on the first
     * getValue, and returns that same Handler afterwards.
     */
    public final Lazy handlerLazy;

    /**
     * Read only when the Handler is first created, so what it returns afterwards does not rename a
     * thread that already exists.
     */
    public String getThreadName() {
        return "preloader";
    }

    public BasePreloader(PreloadCallback preloadCallback) {
        this.delegate = preloadCallback;
        // The handler thread is started on first use
        this.handlerLazy = LazyKt.lazy(new HandlerFactory());
    }

    @Metadata
    final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
        public static ChangeQuickRedirect changeQuickRedirect;

        HandlerFactory() {
            super(0);
        }

        public final Handler invoke() {
            // When PatchProxy reports isSupported, its result is used as the Handler and no thread
            // is started.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41373);
            if (proxy.isSupported) {
                return (Handler) proxy.result;
            }
            HandlerThread handlerThread = new HandlerThread(BasePreloader.this.getThreadName());
            handlerThread.start();
            // getLooper is called after start and blocks until the thread has prepared its Looper,
            // so the Handler is not built on a null looper.
            Looper looper = handlerThread.getLooper();
            return new Handler(looper);
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onRequest(PlayItem playItem, int value) {
        if (!PatchProxy.proxy(new Object[]{playItem, Integer.valueOf(value)}, this, changeQuickRedirect, false, 41380).isSupported) {
            getHandler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41376).isSupported) {
                        BasePreloader.this.delegate.onRequest(playItem, value);
                    }
                }
            });
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onFinish(PlayItem playItem, PreloadResult preloadResult) {
        if (!PatchProxy.proxy(new Object[]{playItem, preloadResult}, this, changeQuickRedirect, false, 41377).isSupported) {
            getHandler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41375).isSupported) {
                        BasePreloader.this.delegate.onFinish(playItem, preloadResult);
                    }
                }
            });
        }
    }

    @Override // com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
    public void onReset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41379).isSupported) {
            getHandler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41374).isSupported) {
                        BasePreloader.this.delegate.onReset();
                    }
                }
            });
        }
    }

    /**
     * The first call makes handlerLazy run HandlerFactory and start the thread; later calls return
     * the same Handler.
     */
    public final Handler getHandler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41378);
        return (Handler) (proxy.isSupported ? proxy.result : this.handlerLazy.getValue());
    }
}
