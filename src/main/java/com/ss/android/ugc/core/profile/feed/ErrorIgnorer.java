/*
 * Rx error handler that swallows every throwable: accept hands it to onError, which passes it only
 * to the PatchProxy hook and does nothing else. INSTANCE is shared by every subscriber.
 */
package com.ss.android.ugc.core.profile.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void accept(Throwable th) {
        onError(th);
    }

    public final void onError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 43217);
    }
}
