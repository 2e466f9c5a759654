/*
 * Function adapter that delivers a loaded upload auth-key config to a task Sink as its result.
 * AuthKeyRequestHandler passes it as the onSuccess callback of AuthKeyCenter.requestAuthKey.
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
public final class AuthKeySuccessCallback
        extends Lambda
        implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Sink sink;

    public AuthKeySuccessCallback(Sink sink) {
        super(1);
        this.sink = sink;
    }

    /**
     * Bridges the untyped Function1 call to the typed overload below and returns Unit.
     */
    @Override
    public Object invoke(Object object) {
        invoke((UploadAuthKeyConfig) object);
        return Unit.INSTANCE;
    }

    public final void invoke(UploadAuthKeyConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 64170).isSupported) {
            return;
        }
        this.sink.onResult(config, true);
    }
}
