/*
 * A User subclass whose uid and secUid getters always return one constant, which makes every
 * instance interchangeable. Two instances are equal whenever the other object is also this class,
 * since both report the same constant uid, and the fixed hash code matches that.
 */
package com.ss.android.ugc.aweme.friends.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * uid 与 secUid 固定为 "RecommendTitle" 的占位用户
 */
@Metadata
public final class RecommendTitleUser extends User {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.profile.model.User
    public final String getSecUid() {
        return "RecommendTitle";
    }

    @Override // com.ss.android.ugc.aweme.profile.model.User
    public final String getUid() {
        return "RecommendTitle";
    }

    @Override
    public final int hashCode() {
        return 581389;
    }

    @Override
    public final boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 9212);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The instanceof check alone decides the result, because any other instance reports the
        // same uid.
        return this == other || ((other instanceof RecommendTitleUser) && Intrinsics.areEqual((Object) getUid(), (Object) ((User) other).getUid()));
    }
}
