/*
 * Process-wide handlers: one for the main thread, created when the class loads, and one for a
 * background HandlerThread, created on first request.
 */
package com.ss.android.ugc.aweme.view.stub;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ThreadHandlers {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Handler mainHandler;
    public static final ThreadHandlers instance = new ThreadHandlers();
    public static volatile Handler workHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final Handler getWorkHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31835);
        if (result.isSupported) {
            return (Handler) result.result;
        }
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each starting a thread.
        if (workHandler == null) {
            synchronized (this) {
                if (workHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("QWorkThread");
                    // The thread must be started first, since getLooper waits for a started thread
                    // to prepare its looper, so the handler gets a ready looper.
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    workHandler = new Handler(looper);
                }
            }
        }
        return workHandler;
    }
}
