/*
 * Serves as the error callback for reactive subscriptions and does nothing with the throwable
 * beyond offering the call to the patch proxy. Passing the shared instance as the error consumer
 * absorbs stream failures here instead of leaving them unhandled.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static ChangeQuickRedirect quickRedirect;
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    public final void logError(Throwable ex) {
        if (PatchProxy.proxy(new Object[]{ex}, this, quickRedirect, false, 68641).isSupported) {
            return;
        }
    }

    @Override
    public void accept(Throwable th) {
        logError(th);
    }
}
