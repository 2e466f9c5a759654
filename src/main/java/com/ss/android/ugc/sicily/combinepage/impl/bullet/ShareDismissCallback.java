/*
 * Supplies one shared, one-argument Kotlin function that ShareFacade.show receives as its
 * callback. The bridging invoke casts its argument to IShare.ShareParams, calls the typed invoke,
 * and returns Unit. The typed invoke performs no work beyond its PatchProxy check.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.IShare;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShareDismissCallback extends Lambda implements Function1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareDismissCallback INSTANCE = new ShareDismissCallback();

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ShareParams throws ClassCastException at this cast.
        invoke((IShare.ShareParams) obj);
        return Unit.INSTANCE;
    }

    public ShareDismissCallback() {
        super(1);
    }

    public final void invoke(IShare.ShareParams shareParams) {
        if (PatchProxy.proxy(new Object[]{shareParams}, this, changeQuickRedirect, false, 46953).isSupported) {
            return;
        }
    }
}
