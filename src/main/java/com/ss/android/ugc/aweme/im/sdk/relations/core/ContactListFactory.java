/*
 * Supplies a new empty mutable ArrayList each time it is invoked, unless PatchProxy returns a
 * result instead. ContactListLoader passes the shared INSTANCE to LazyKt.lazy, so this runs at
 * most once per loader, when its contact list is first read.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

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

    @Override
    public final List<IMContact> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26644);
        if (result.isSupported) {
            return (List) result.result;
        }
        return new ArrayList();
    }

    public ContactListFactory() {
        // The arity 0 passed to Lambda matches Function0, which takes no arguments.
        super(0);
    }
}
