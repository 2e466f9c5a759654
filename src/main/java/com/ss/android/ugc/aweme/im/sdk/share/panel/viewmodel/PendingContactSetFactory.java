/*
 * Supplies a new, empty, insertion-ordered set of contacts as the initializer of a lazy property.
 * The set ignores a contact that is already present, by the contact's own equality. The stateless
 * INSTANCE can serve any number of holders, and each call returns a separate set unless the patch
 * proxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PendingContactSetFactory extends Lambda<Set<IMContact>> implements Function0<Set<IMContact>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingContactSetFactory INSTANCE = new PendingContactSetFactory();

    public PendingContactSetFactory() {
        super(0);
    }

    @Override
    public final Set<IMContact> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28348);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet();
    }
}
