/*
 * An error consumer that does nothing with the error: accept forwards to onError, which only runs
 * the PatchProxy hook.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps no state, so this one shared copy can serve as the error callback for any
     * subscription.
     */
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }

    // Stream errors are swallowed; only the hotfix hook runs
    public final void onError(Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 42386);
    }
}
