/*
 * RxJava predicate bound to one tab id that keeps only triples whose first element equals it;
 * returnPos creates one for each call.
 */
package com.ss.android.ugc.core.feed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReturnPosFilter<T> implements io.reactivex.functions.Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String tabId;

    public ReturnPosFilter(String str) {
        this.tabId = str;
    }

    @Override
    public boolean test(Object o1) {
        return matchesTab((Triple) o1);
    }

    public final boolean matchesTab(Triple<String, Integer, Integer> it) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 42070);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // areEqual is null-safe, so a null tabId passes only triples whose first element is also
        // null.
        return Intrinsics.areEqual((Object) it.getFirst(), (Object) this.tabId);
    }
}
