package com.ss.android.ugc.aweme.notification.interactive.loader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CompleteProfile {
    public static ChangeQuickRedirect patchRedirect;
    public final int unReadFollowCount;

    /**
     * Default-argument constructor: when bit 1 of mask is set, the passed count is ignored and 0
     * is used.
     */
    public CompleteProfile(int unReadFollowCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : unReadFollowCount);
    }

    /**
     * Same as new CompleteProfile(0).
     */
    public CompleteProfile() {
        this(0, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Equality depends only on unReadFollowCount; hashCode returns that same count, so equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CompleteProfile) && unReadFollowCount == ((CompleteProfile) other).unReadFollowCount;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34552);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : unReadFollowCount;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34553);
        return proxy.isSupported ? (String) proxy.result : "CompleteProfile(unReadFollowCount=" + unReadFollowCount + ')';
    }

    public CompleteProfile(int unReadFollowCount) {
        this.unReadFollowCount = unReadFollowCount;
    }
}
