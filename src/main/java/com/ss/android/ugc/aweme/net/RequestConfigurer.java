/*
 * One-argument function that NetworkInitializer passes to ConfigBuilder.configure. Given a Flags
 * object, it sets that object's enabled provider to FalseSupplier.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.net2.Flags;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RequestConfigurer extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RequestConfigurer INSTANCE = new RequestConfigurer();

    @Override
    public Object invoke(Object flags) {
        invoke((Flags) flags);
        return Unit.INSTANCE;
    }

    public final void invoke(Flags flags) {
        if (!PatchProxy.proxy(new Object[]{flags}, this, changeQuickRedirect, false, 32907).isSupported) {
            flags.setEnabled(FalseSupplier.INSTANCE);
        }
    }

    public RequestConfigurer() {
        super(1);
    }
}
