/*
 * A User subclass whose uid and secUid getters always return the same constant, so every instance
 * shares one identity and differs only by its nullable Integer type. Equality compares type and
 * that constant uid, and the fixed hash code keeps equal instances consistent in hashed
 * collections. The no-argument constructor goes through the Kotlin default-argument constructor,
 * which gives type 0.
 */
package com.ss.android.ugc.aweme.friends.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * uid 与 secUid 固定为 "RecommendContact" 的占位用户
 */
@Metadata
public final class RecommendContactUser extends User {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Integer type;

    public RecommendContactUser() {
        // Passes mask 1, so the null argument is ignored and type becomes 0.
        this(null, 1, null);
    }

    // mask 第 1 位为 1 时 type 取默认值 0
    public /* synthetic */ RecommendContactUser(Integer type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : type);
    }

    public RecommendContactUser(Integer type) {
        this.type = type;
    }

    public final Integer getType() {
        return this.type;
    }

    @Override // com.ss.android.ugc.aweme.profile.model.User
    public final String getSecUid() {
        return "RecommendContact";
    }

    @Override // com.ss.android.ugc.aweme.profile.model.User
    public final String getUid() {
        return "RecommendContact";
    }

    @Override
    public final int hashCode() {
        // Same value for every instance, which stays consistent with equals because equal objects
        // share it; instances with different types simply collide.
        return 581387;
    }

    @Override
    public final boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 9209);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this == other || ((other instanceof RecommendContactUser) && Intrinsics.areEqual(this.type, ((RecommendContactUser) other).type) && Intrinsics.areEqual((Object) getUid(), (Object) ((RecommendContactUser) other).getUid()));
    }
}
