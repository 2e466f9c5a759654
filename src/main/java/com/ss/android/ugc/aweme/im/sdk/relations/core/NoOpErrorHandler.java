/*
 * Does nothing with a first-page error, and is shared through INSTANCE.
 * ContactListLoader.subscribe$default substitutes it for onError when bit 2 of the mask is set.
 * The Object bridge casts to Throwable, calls the typed invoke, whose body is only the PatchProxy
 * check, and returns Unit.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpErrorHandler extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public Object invoke(Object throwable) {
        // A non-Throwable argument fails this cast with ClassCastException before the typed invoke
        // runs.
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public NoOpErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26651).isSupported) {
            return;
        }
    }
}
