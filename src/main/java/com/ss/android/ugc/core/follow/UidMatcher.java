/*
 * RxJava predicate that keeps pairs whose first element equals the string given at construction.
 * FollowButton uses it with its request tag to pick out the state changes meant for that button.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;

import io.reactivex.functions.Predicate;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UidMatcher<T> implements Predicate<Pair<String, ? extends RelationStatus>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;

    public UidMatcher(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean test(Pair<String, ? extends RelationStatus> pair) {
        return matchesUid(pair);
    }

    /**
     * Compares with Intrinsics.areEqual, so a null first element matches only a null stored string
     * and throws nothing. A supported PatchProxy result overrides the comparison.
     */
    public final boolean matchesUid(Pair<String, ? extends RelationStatus> pair) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 42387);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Intrinsics.areEqual((Object) pair.getFirst(), (Object) this.uid);
    }
}
