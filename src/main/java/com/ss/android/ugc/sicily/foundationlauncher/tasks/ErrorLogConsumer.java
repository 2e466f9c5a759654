/*
 * Receives RxJava errors and hands each one to the shared ErrorHandler. accept casts its argument
 * to Throwable, so it fits only error streams, such as the global handler that ErrorLogTask
 * installs.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;

import kotlin.Metadata;

@Metadata
public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void accept(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here.
        handleError((Throwable) obj);
    }

    public final void handleError(Throwable error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 50057).isSupported) {
            ErrorHandler.instance.handleException(error, true, true);
        }
    }
}
