/*
 * Predicate used by observeSicilyStruct that passes a struct only when its aweme id equals the id
 * given at construction.
 */
package com.ss.android.ugc.sicily.cache;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StructIdFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String id;

    public final boolean matchesId(SicilyStruct sicilyStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 46788);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Intrinsics.areEqual is null-safe, so a filter built with a null id passes structs whose
        // id is also null.
        return Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(sicilyStruct), (Object) this.id);
    }

    public StructIdFilter(String id) {
        this.id = id;
    }

    @Override
    public boolean test(Object obj) {
        // Any value that is not a SicilyStruct fails this cast with ClassCastException.
        return matchesId((SicilyStruct) obj);
    }
}
