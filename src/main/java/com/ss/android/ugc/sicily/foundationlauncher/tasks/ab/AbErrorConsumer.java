/*
 * Error handler for the vid info request in ABTestInitTask. Subscribing with it means a failed
 * request goes to this consumer instead of RxJava's global error handler.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class AbErrorConsumer<T> implements Consumer {
    public static final AbErrorConsumer INSTANCE = new AbErrorConsumer<>();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void accept(Object obj) {
        // The body makes only the PatchProxy call, so with no patch installed the error is
        // dropped.
        onError((Throwable) obj);
    }

    public final void onError(Throwable error) {
        // Request failures are ignored.
        PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 50086);
    }
}
