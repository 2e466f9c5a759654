/*
 * Value object that bundles what a card needs to decide visibility and to render: context, session
 * info, handler, whether the conversation had unread messages, and the say-hello filter flag.
 * LocalMessageCardManager builds one per init and hands it to LocalCardGroups, LocalCardRegistry
 * and each card. Equality compares all five fields, and hashCode folds the same fields in the same
 * order, so the two stay consistent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import android.content.Context;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LocalCardRequestParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public final ChatParams currentSessionInfo;

    public final WeakHandler weakHandler;

    public final boolean hasUnreadMessage;

    public final boolean shouldFilterSayHelloMessage;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 13550);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof LocalCardRequestParams) {
                LocalCardRequestParams localCardRequestParams = (LocalCardRequestParams) obj;
                // Object fields are compared with Intrinsics.areEqual, so two nulls match; the two
                // booleans are compared directly below.
                if (Intrinsics.areEqual(this.context, localCardRequestParams.context) && Intrinsics.areEqual(this.currentSessionInfo, localCardRequestParams.currentSessionInfo) && Intrinsics.areEqual(this.weakHandler, localCardRequestParams.weakHandler)) {
                    if (this.hasUnreadMessage == localCardRequestParams.hasUnreadMessage && this.shouldFilterSayHelloMessage == localCardRequestParams.shouldFilterSayHelloMessage) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13549);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Context context = this.context;
        int handlerHash = 0;
        // The hash is a 31-multiplier fold, ((((c*31+s)*31+w)*31+u)*31+f), where null fields add
        // 0; int overflow simply wraps, which does no harm to a hash value.
        int contextPart = (context != null ? context.hashCode() : 0) * 31;
        ChatParams chatParams = this.currentSessionInfo;
        int sessionPart = (contextPart + (chatParams != null ? chatParams.hashCode() : 0)) * 31;
        WeakHandler weakHandler = this.weakHandler;
        if (weakHandler != null) {
            handlerHash = weakHandler.hashCode();
        }
        int handlerPart = (sessionPart + handlerHash) * 31;
        boolean hasUnread = this.hasUnreadMessage;
        if (hasUnread) {
            hasUnread = true;
        }
        // Booleans add 1 for true and 0 for false. Example: with all object fields null, hasUnread
        // true and filter false, the parts come out as 0, 0, 0, then (0+1)*31=31, and the result
        // is 31+0=31.
        int unreadPart = (handlerPart + (hasUnread ? 1 : 0)) * 31;
        boolean shouldFilter = this.shouldFilterSayHelloMessage;
        if (shouldFilter) {
            shouldFilter = true;
        }
        return unreadPart + (shouldFilter ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13552);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "LocalCardRequestParams(context=" + this.context + ", currentSessionInfo=" + this.currentSessionInfo + ", weakHandler=" + this.weakHandler + ", hasUnreadMessage=" + this.hasUnreadMessage + ", shouldFilterSayHelloMessage=" + this.shouldFilterSayHelloMessage + ")";
    }

    /**
     * Stores the references as given, without copying them or checking them for null.
     */
    public LocalCardRequestParams(Context context, ChatParams chatParams, WeakHandler weakHandler, boolean hasUnreadMessage, boolean shouldFilterSayHelloMessage) {
        this.context = context;
        this.currentSessionInfo = chatParams;
        this.weakHandler = weakHandler;
        this.hasUnreadMessage = hasUnreadMessage;
        this.shouldFilterSayHelloMessage = shouldFilterSayHelloMessage;
    }
}
