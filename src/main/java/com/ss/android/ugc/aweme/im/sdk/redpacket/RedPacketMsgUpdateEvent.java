/*
 * Immutable event value that names a red-packet message by its client message id. Equality and
 * hash code depend only on clientMsgId, so two events for the same id are interchangeable. Each
 * method first asks PatchProxy.proxy and returns its result instead whenever isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RedPacketMsgUpdateEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null: hashCode maps null to 0, and equals compares through Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    public final String clientMsgId;

    public RedPacketMsgUpdateEvent(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25310);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (this != obj) {
            // Reached only when obj is not this same instance; a non-event or null obj yields
            // false.
            return (obj instanceof RedPacketMsgUpdateEvent) && Intrinsics.areEqual((Object) this.clientMsgId, (Object) ((RedPacketMsgUpdateEvent) obj).clientMsgId);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25309);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str = this.clientMsgId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25312);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "RedPacketMsgUpdateEvent(clientMsgId=" + this.clientMsgId + ")";
    }
}
