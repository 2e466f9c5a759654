/*
 * Supplies the starting set behind SessionAdapter's lazily created reportedFoldIds, which records
 * the fold-group identities already reported as closed. Each invoke returns a new, empty
 * LinkedHashSet unless PatchProxy supplies a result. The lazy wrapper calls it at most once per
 * adapter.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionAdapter$ReportedIdsFactory extends Lambda<Set<String>> implements
        Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SessionAdapter$ReportedIdsFactory INSTANCE = new SessionAdapter$ReportedIdsFactory();

    @Override
    public final Set<String> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22586);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet<>();
    }

    public SessionAdapter$ReportedIdsFactory() {
        super(0);
    }
}
