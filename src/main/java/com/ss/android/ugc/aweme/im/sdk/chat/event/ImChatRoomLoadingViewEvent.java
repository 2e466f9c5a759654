/*
 * Immutable event carrying one loading flag, with value equality: two events are equal exactly
 * when their isLoading values match.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ImChatRoomLoadingViewEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean isLoading;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ImChatRoomLoadingViewEvent) && this.isLoading == ((ImChatRoomLoadingViewEvent) obj).isLoading;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        if (loading) {
            return 1;
        }
        return loading ? 1 : 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12382);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ImChatRoomLoadingViewEvent(isLoading=" + this.isLoading + ")";
    }

    public ImChatRoomLoadingViewEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
