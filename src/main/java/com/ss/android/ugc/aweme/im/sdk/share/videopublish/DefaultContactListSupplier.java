/*
 * Returns a new empty mutable list each time it is invoked, and serves as the initializer for the
 * adapter's lazily created contact list. A single shared INSTANCE is used, and because each call
 * builds a new ArrayList, that instance holds no list of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultContactListSupplier extends Lambda<List<IMContact>> implements Function0<List<IMContact>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DefaultContactListSupplier INSTANCE = new DefaultContactListSupplier();

    public DefaultContactListSupplier() {
        super(0);
    }

    @Override
    public final List<IMContact> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28528);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Must be mutable, because the adapter clears this list and adds to it.
        return new ArrayList();
    }
}
