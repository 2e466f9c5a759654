/*
 * Does nothing with a next-page error, and is shared through INSTANCE.
 * ContactListLoader.subscribe$default uses it for onMoreError when bit 8 of the mask is set. The
 * Object bridge casts to Throwable, calls the typed invoke, which only consults PatchProxy, and
 * returns Unit to satisfy Function1.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpMoreErrorHandler extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpMoreErrorHandler INSTANCE = new NoOpMoreErrorHandler();

    @Override
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public NoOpMoreErrorHandler() {
        // The arity 1 given to Lambda matches the single Throwable argument of Function1.
        super(1);
    }

    public final void invoke(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26653).isSupported) {
            return;
        }
    }
}
