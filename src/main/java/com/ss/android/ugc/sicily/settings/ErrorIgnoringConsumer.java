/*
 * An RxJava error consumer that discards each Throwable, so a failed subscription that uses it
 * neither rethrows nor reports the error.
 */
package com.ss.android.ugc.sicily.settings;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared stateless instance, which callers pass directly as the onError argument of
     * subscribe.
     */
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    @Override
    public void accept(Object o1) {
        // The bridge casts to Throwable, which is always what RxJava passes to an error consumer.
        accept((Throwable) o1);
    }

    // The error is dropped; only the hotfix hook runs.
    public final void accept(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 66677);
    }
}
