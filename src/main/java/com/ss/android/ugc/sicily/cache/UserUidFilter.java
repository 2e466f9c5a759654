/*
 * Predicate used by observerUser that passes a user only when its uid equals the uid given at
 * construction.
 */
package com.ss.android.ugc.sicily.cache;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UserUidFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;

    public final boolean matchesUid(UserStruct userStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 46797);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null user never passes; otherwise the null-safe comparison lets a filter with a null
        // uid match users whose uid is null.
        return userStruct != null && Intrinsics.areEqual((Object) userStruct.getUid(), (Object) this.uid);
    }

    public UserUidFilter(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean test(Object obj) {
        return matchesUid((UserStruct) obj);
    }
}
