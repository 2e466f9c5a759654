/*
 * Immutable value that pairs a success flag with a page string. Its equals, hashCode and toString
 * are value-based, and each first defers to the PatchProxy redirect when that reports support.
 */
package com.ss.android.ugc.core.feedapi.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FeedEndEvent {
    public static ChangeQuickRedirect patchRedirect;
    public final String page;
    public final boolean success;

    public FeedEndEvent(boolean z, String str) {
        this.success = z;
        this.page = str;
    }

    /**
     * Mask bit 2 replaces the page with the empty string, so FeedEndEvent(true, x, 2, null) holds
     * page "".
     */
    public FeedEndEvent(boolean z, String str, int i, DefaultConstructorMarker marker) {
        this(z, (i & 2) != 0 ? "" : str);
    }

    /**
     * Takes success as 1 or 0, multiplies it by 31 and adds the page hash, which is 0 for null;
     * success true with a null page gives 31.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42346);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        boolean z = this.success;
        int i = 0;
        if (z) {
            i = 1;
        }
        int i2 = i * 31;
        String str = this.page;
        return i2 + (str != null ? str.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 42347);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity returns true at once, before any field comparison.
        if (this != obj) {
            if (obj instanceof FeedEndEvent) {
                FeedEndEvent feedEndEvent = (FeedEndEvent) obj;
                // Intrinsics.areEqual treats two null pages as equal and does not throw on null.
                if (this.success == feedEndEvent.success && Intrinsics.areEqual((Object) this.page, (Object) feedEndEvent.page)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42348);
        return proxy.isSupported ? (String) proxy.result : "FeedEndEvent(success=" + this.success + ", page=" + this.page + ")";
    }
}
