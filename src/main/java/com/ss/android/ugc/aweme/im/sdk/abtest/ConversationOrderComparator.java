/*
 * Decides whether a message carries the "s:bottom_conversation" or "s:do_not_delivery_unread" flag
 * in its ext map, and orders messages by the first flag. compare calls isBottomConversation on
 * both arguments. Each method first asks PatchProxy, and if the result's isSupported is set,
 * returns that result in place of its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class ConversationOrderComparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance; the class keeps no per-instance fields, so INSTANCE can be used from
     * anywhere.
     */
    public static final ConversationOrderComparator INSTANCE = new ConversationOrderComparator();

    public final boolean isBottomConversation(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 10102);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null message counts as unflagged instead of failing, so compare treats it like an
        // ordinary conversation.
        if (message2 == null) {
            return false;
        }
        // Intrinsics.areEqual tolerates null, so a missing key gives false; only the exact string
        // "1" matches, not "true" or " 1".
        return Intrinsics.areEqual((Object) message2.getExt().get("s:bottom_conversation"), (Object) "1");
    }

    public final boolean isDoNotDeliveryUnread(Message2 message2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 10101);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (message2 == null) {
            return false;
        }
        // Same test as isBottomConversation but on a separate key; compare never consults this
        // flag.
        return Intrinsics.areEqual((Object) message2.getExt().get("s:do_not_delivery_unread"), (Object) "1");
    }

    // Conversations flagged as bottom sort after the others.
    public final int compare(Message2 message2, Message2 message22) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message2, message22}, this, changeQuickRedirect, false, 10100);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Trace: a bottom, b not gives 1; a not, b bottom gives -1; both bottom or neither bottom
        // gives 0, so messages with equal flags keep their relative order in a stable sort.
        if (isBottomConversation(message2) || !isBottomConversation(message22)) {
            if (!isBottomConversation(message2) || isBottomConversation(message22)) {
                return 0;
            }
            return 1;
        }
        return -1;
    }
}
