/*
 * Provides two lazily built, process-wide executors held in static fields: one runs a command at
 * once on the calling thread, the other targets the Android main thread. Both getters use
 * double-checked locking on the ExecutorProvider class, so they share one monitor and return the
 * same instance on every later call. The main-thread executor runs a command inline when the
 * caller is already on the main looper. Otherwise it posts the command to a Handler bound to that
 * looper, so posted commands follow the main message queue's order.
 */
package com.ss.android.ugc.executor.impl;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Executor directExecutor = null;
    public static Executor mainExecutor = null;

    public static Executor getDirectExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45080);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (directExecutor == null) {
            synchronized (ExecutorProvider.class) {
                if (directExecutor == null) {
                    directExecutor = new Executor() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void execute(Runnable command) {
                            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 45078).isSupported) {
                                return;
                            }
                            // A null command is silently dropped rather than raising an exception.
                            if (command != null) {
                                command.run();
                            }
                        }
                    };
                }
            }
        }
        return directExecutor;
    }

    public static Executor getMainExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45081);
        if (result.isSupported) {
            return (Executor) result.result;
        }
        if (mainExecutor == null) {
            synchronized (ExecutorProvider.class) {
                if (mainExecutor == null) {
                    mainExecutor = new MainThreadExecutor();
                }
            }
        }
        return mainExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final Handler handler;

        /**
         * Private, so instances come only from getMainExecutor; the Handler is tied to the main
         * looper at construction, whatever thread builds it.
         */
        private MainThreadExecutor() {
            final Looper looper = Looper.getMainLooper();
            handler = new Handler(looper);
        }

        @Override
        public void execute(Runnable command) {
            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 45079).isSupported) {
                return;
            }
            // Running inline skips the queue, so a command submitted from the main thread finishes
            // before execute returns, while one from any other thread runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
                return;
            }
            handler.post(command);
        }
    }
}
