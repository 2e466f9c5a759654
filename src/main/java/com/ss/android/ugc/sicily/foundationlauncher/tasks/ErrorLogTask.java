/*
 * Installs ErrorLogConsumer as RxJava's global error handler, so errors that RxJava cannot deliver
 * to any subscriber reach ErrorHandler.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorLogTask {
    public static final ErrorLogTask INSTANCE = new ErrorLogTask();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The application argument goes only to PatchProxy; the body never uses it.
     */
    public void run(Application application) {
        if (!PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 50058).isSupported) {
            // Installs the global error handler.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorLogConsumer.INSTANCE);
        }
    }
}
