/*
 * Immutable event carrying two long indices and compared by value on both. equals and hashCode
 * read both fields in the same order, so equal events always share a hash.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UnreadTipsViewHideEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final long currentReadIndex;

    public final long firstCompletelyItemIndexInScreen;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UnreadTipsViewHideEvent) && this.currentReadIndex == ((UnreadTipsViewHideEvent) obj).currentReadIndex && this.firstCompletelyItemIndexInScreen == ((UnreadTipsViewHideEvent) obj).firstCompletelyItemIndexInScreen;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12394);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return (Long.hashCode(this.currentReadIndex) * 31) + Long.hashCode(this.firstCompletelyItemIndexInScreen);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12396);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "UnreadTipsViewHideEvent(currentReadIndex=" + this.currentReadIndex + ", firstCompletelyItemIndexInScreen=" + this.firstCompletelyItemIndexInScreen + ")";
    }

    /**
     * Both arguments are stored as given with no range check, so negative indices are accepted.
     */
    public UnreadTipsViewHideEvent(long currentReadIndex, long firstCompletelyItemIndexInScreen) {
        this.currentReadIndex = currentReadIndex;
        this.firstCompletelyItemIndexInScreen = firstCompletelyItemIndexInScreen;
    }
}
