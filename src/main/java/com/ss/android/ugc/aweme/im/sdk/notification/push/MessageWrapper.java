/*
 * Wraps an IM message with the source it arrived from, so it can be kept in hashed collections and
 * sorted. Equality and hashing use both fields, while ordering delegates to Message2's own
 * compareTo and ignores msgSource.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.jvm.internal.Intrinsics;

public final @kotlin.Metadata() class MessageWrapper implements Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Message2 message;
    public final int msgSource;
    
    /**
     * Ordering comes entirely from the messages. Both this wrapper's message and other must be
     * non-null, or the call throws.
     */
    public int compareByMessage(MessageWrapper other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { other }, this, changeQuickRedirect, false, 24440);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return message.compareTo(other.message);
    }
    
    @Override
    public boolean equals(Object other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { other }, this, changeQuickRedirect, false, 24439);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (this == other) {
            return true;
        }
        
        if (other instanceof MessageWrapper) {
            MessageWrapper otherWrapper = (MessageWrapper) other;
            // Intrinsics.areEqual accepts nulls, so two wrappers with null messages and the same
            // source are equal.
            return Intrinsics.areEqual(this.message, otherWrapper.message) && this.msgSource == otherWrapper.msgSource;
        }
        
        return false;
    }
    
    public MessageWrapper(Message2 message, int msgSource) {
        super();
        this.message = message;
        this.msgSource = msgSource;
    }
    
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24438);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int messageHash = (message != null ? message.hashCode() : 0);
        // Consistent with equals. For example, a null message with msgSource 2 hashes to 31 * 0 +
        // 2 = 2.
        return 31 * messageHash + Integer.hashCode(msgSource);
    }
    
    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24442);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "MessageNotiWrapper(message=" + message + ", msgSource=" + msgSource + ")";
    }
    
    @Override
    public int compareTo(Object other) {
        // Casts without a check, so comparing against a non-wrapper throws ClassCastException.
        // Wrappers that differ only in msgSource compare as 0 even though they are not equal.
        return compareByMessage((MessageWrapper) other);
    }
}
