/*
 * Zero-argument Kotlin lambda, shared as one INSTANCE, that builds a new empty contact set each
 * time it is called; ImPublishShareCacheViewModel uses it as its lazy initializer.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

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
public final class ContactSetFactory extends Lambda<Set<IMContact>> implements Function0<Set<IMContact>> {
    public static final ContactSetFactory INSTANCE = new ContactSetFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContactSetFactory() {
        super(0);
    }

    @Override
    public final Set<IMContact> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28516);
        // LinkedHashSet keeps contacts in insertion order and drops duplicates by equals; a
        // supported PatchProxy result is returned in its place.
        return proxy.isSupported ? (Set) proxy.result : new LinkedHashSet<>();
    }
}
