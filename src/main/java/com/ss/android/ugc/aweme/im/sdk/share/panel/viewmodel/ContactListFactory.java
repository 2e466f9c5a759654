/*
 * Supplies a new, empty ArrayList of contacts as the initializer of a lazy property. The list
 * keeps load order and allows duplicates. The stateless shared INSTANCE can back any number of
 * lazy holders, and each call returns a separate list unless the patch proxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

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
public final class ContactListFactory extends Lambda<List<IMContact>> implements Function0<List<IMContact>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ContactListFactory INSTANCE = new ContactListFactory();

    public ContactListFactory() {
        super(0);
    }

    @Override
    public final List<IMContact> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28343);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Returned mutable so that its owner can clear and refill it in place.
        return new ArrayList();
    }
}
