/*
 * Carries one Message2 as an event value, delivered through the event bus to
 * LocalMessageCardManager.onDeleteMessage, which removes that message from its local list.
 * Equality, hash and string form all come from the single message field, and each of them first
 * offers the call to PatchProxy.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DeleteLocalMessageEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The deleted message; onDeleteMessage removes it from the local list by equality and reads
     * its type.
     */
    public final Message2 message;

    @Override
    public boolean equals(Object obj) {
        // When PatchProxy reports isSupported, its result is returned in place of the body below;
        // the other methods follow the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 13546);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Two events are equal when they are the same object or both wrap messages that
        // Intrinsics.areEqual treats as equal, which counts two null messages as equal.
        if (this != obj) {
            if (obj instanceof DeleteLocalMessageEvent) {
                if (Intrinsics.areEqual(this.message, ((DeleteLocalMessageEvent) obj).message)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13545);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Message2 message2 = this.message;
        // A null message hashes to 0, which stays consistent with equals treating two null
        // messages as equal.
        if (message2 != null) {
            return message2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13547);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DeleteLocalMessageEvent(message=" + this.message + ")";
    }

    public DeleteLocalMessageEvent(Message2 message2) {
        this.message = message2;
    }
}
