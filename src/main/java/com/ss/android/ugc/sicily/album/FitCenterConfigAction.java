/*
 * Provides one shared one-argument function that sets FIT_CENTER scaling on an image request
 * builder. The album adapter passes it when loading images. The untyped invoke casts its argument,
 * delegates to the typed invoke and returns Unit. The typed invoke changes the builder's scale
 * type unless the patch proxy handles the call.
 */
package com.ss.android.ugc.sicily.album;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.ScaleType;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FitCenterConfigAction extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FitCenterConfigAction INSTANCE = new FitCenterConfigAction();

    public FitCenterConfigAction() {
        // The argument 1 is the function's arity, matching invoke's single receiver.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object receiver) {
        // Bridges the untyped Function1 call. A receiver that is not an ImageRequestBuilder throws
        // ClassCastException.
        invoke((ImageRequestBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(ImageRequestBuilder receiver) {
        if (PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 46323).isSupported) {
            return;
        }
        receiver.scaleType(ScaleType.FIT_CENTER);
    }
}
