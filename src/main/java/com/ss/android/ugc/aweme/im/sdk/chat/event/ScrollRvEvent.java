/*
 * Immutable event carrying one int position. Two events are equal exactly when their positions
 * match, and the hash follows the position.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ScrollRvEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int position;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScrollRvEvent) && this.position == ((ScrollRvEvent) obj).position;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12391);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12392);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ScrollRvEvent(position=" + this.position + ")";
    }

    public ScrollRvEvent(int i) {
        this.position = i;
    }
}
