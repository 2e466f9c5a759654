/*
 * Function adapter that forwards an auth-key request failure to a task Sink, pairing the throwable
 * with an error code derived from it. AuthKeyRequestHandler passes it as the onError callback of
 * AuthKeyCenter.requestAuthKey.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.wave.core.Sink;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AuthKeyErrorCallback
        extends Lambda
        implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Sink sink;

    public AuthKeyErrorCallback(Sink sink) {
        super(1);
        this.sink = sink;
    }

    /**
     * The untyped invoke casts its argument to Throwable and returns Unit, as Kotlin function
     * types require; an argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        invoke((Throwable) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 64171).isSupported) {
            return;
        }
        // ErrorCodeUtils.getErrorCode supplies the code reported with the throwable.
        this.sink.onError(throwable, ErrorCodeUtils.getErrorCode(throwable));
    }
}
