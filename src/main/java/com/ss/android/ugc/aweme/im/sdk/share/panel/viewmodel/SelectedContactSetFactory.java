/*
 * Supplies a new, empty, insertion-ordered contact set for the selected-contacts lazy property.
 * Adding a contact that is already present has no effect, by the contact's equality. The shared
 * INSTANCE keeps no state, and each invoke() builds a separate set unless the patch proxy supplies
 * a result.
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
public final class SelectedContactSetFactory extends Lambda<Set<IMContact>> implements Function0<Set<IMContact>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SelectedContactSetFactory INSTANCE = new SelectedContactSetFactory();

    public SelectedContactSetFactory() {
        super(0);
    }

    @Override
    public final Set<IMContact> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28347);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet();
    }
}
