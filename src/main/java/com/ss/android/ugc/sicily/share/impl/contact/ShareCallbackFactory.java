/*
 * Supplies the fragment's lazily created ShareCallback and holds the fragment reference through
 * which that callback reads pendingShare, pendingContact, the adapter and the context.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShareCallbackFactory extends Lambda<ShareCallback> implements Function0<ShareCallback> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShareCallbackFactory(ContactShareFragment contactShareFragment) {
        super(0);
        this.fragment = contactShareFragment;
    }

    @Override
    public final ShareCallback invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67084);
        if (result.isSupported) {
            return (ShareCallback) result.result;
        }
        // Because the factory runs behind a lazy, each fragment gets one ShareCallback, and that
        // same callback is used for all of the fragment's shares.
        return new ShareCallback(this);
    }

    public final ContactShareFragment fragment;
}
