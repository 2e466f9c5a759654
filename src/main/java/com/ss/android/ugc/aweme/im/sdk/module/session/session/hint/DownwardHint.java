/*
 * A value pair of a hint type and an appendLeft flag, used as the elements of the sets that hints
 * return from createDownwardHints. equals and hashCode both compare the two fields, so a set holds
 * at most one entry for each pair of values.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.hint;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DownwardHint {
    public static ChangeQuickRedirect quickRedirect;

    public final int hintType;

    public final boolean appendLeft;

    public DownwardHint(int hintType, boolean appendLeft) {
        this.hintType = hintType;
        this.appendLeft = appendLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DownwardHint) {
                DownwardHint downwardHint = (DownwardHint) obj;
                if (this.hintType == downwardHint.hintType && this.appendLeft == downwardHint.appendLeft) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22822);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // For example, type 11 with appendLeft true gives 11 * 31 + 1 = 342.
        int hashCode = Integer.hashCode(this.hintType);
        int flag = this.appendLeft ? 1 : 0;
        return (hashCode * 31) + flag;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 22825);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DownwardHint(hintType=" + this.hintType + ", appendLeft=" + this.appendLeft + ")";
    }

    /**
     * Kotlin default-argument constructor: when bit 2 of mask is set, appendLeft becomes false
     * whatever value was passed, and the marker argument is ignored.
     */
    public /* synthetic */ DownwardHint(int hintType, boolean appendLeft, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(hintType, (mask & 2) != 0 ? false : appendLeft);
    }
}
