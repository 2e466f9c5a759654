/*
 * Provides one shared RxJava error Consumer whose only work is a hotfix proxy call, so errors
 * handed to it are swallowed instead of reaching RxJava's missing-handler path.
 */
package com.ss.android.ugc.core.profile.collection;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/* Ignores errors from the return-position stream. */
@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object t) {
        // The cast assumes RxJava delivers a Throwable here.
        ignoreError((Throwable) t);
    }

    public final void ignoreError(Throwable it) {
        PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 42915);
    }
}
