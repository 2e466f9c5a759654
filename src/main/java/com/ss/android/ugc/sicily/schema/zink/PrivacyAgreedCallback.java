/*
 * A stateless, no-argument Kotlin function object whose invoke starts Zlink setup through
 * ZlinkManager.initZlink and returns Unit. ZlinkInitRequest hands the shared INSTANCE to the
 * privacy-policy agreement proxy.
 */
package com.ss.android.ugc.sicily.schema.zink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrivacyAgreedCallback extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PrivacyAgreedCallback INSTANCE = new PrivacyAgreedCallback();

    public PrivacyAgreedCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        onAgreed();
        // Unit only satisfies the Function0 contract; onAgreed produces no result for the caller.
        return Unit.INSTANCE;
    }
    public final void onAgreed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65811).isSupported) {
            return;
        }
        ZlinkManager.INSTANCE.initZlink();
    }
}
