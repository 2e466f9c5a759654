/*
 * Immutable holder that pairs an IM message with its optional keyed property, priority, arrival
 * source and source type for notification handling. Instances come from the shared Factory. Its
 * create$default lets callers omit the nullable arguments through a bit mask.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.arrival.NotifyState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageNotification {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final @kotlin.Metadata() class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }
        
        
        /**
         * Builds a new instance on every call, with no caching or checks, so null arguments are
         * stored as given.
         */
        public final MessageNotification create(Message2 message, KeyedMessage property, Integer priority, NotifyState source, int sourceType) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message, property, priority, source, Integer.valueOf(sourceType) }, this, changeQuickRedirect, false, 24444);
            if (patchProxyResult.isSupported) {
                return (MessageNotification) patchProxyResult.result;
            }
            return new MessageNotification(message, property, priority, source, sourceType);
        }
        
        /**
         * Mask-driven overload: bit 2 drops keyedMessage, bit 4 drops the priority and bit 8 drops
         * source, each becoming null. message and sourceType always pass through. For mask 12 (4 |
         * 8), only the keyed property survives besides message and sourceType.
         */
        public static MessageNotification create$default(Factory receiver, Message2 message, KeyedMessage keyedMessage, Integer integer, NotifyState source, int sourceType, int mask, Object object) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { receiver, message, keyedMessage, integer, source, Integer.valueOf(sourceType), Integer.valueOf(mask), object }, null, changeQuickRedirect, true, 24445);
            if (patchProxyResult.isSupported) {
                return (MessageNotification) patchProxyResult.result;
            }
            KeyedMessage property = (mask & 2) != 0 ? null : keyedMessage;
            Integer priority = (mask & 4) != 0 ? null : integer;
            NotifyState notifyState = (mask & 8) != 0 ? null : source;
            
            return receiver.create(message, property, priority, notifyState, sourceType);
        }
        
        
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }}
    
    public static final Factory companion = new Factory(null);
    public final Message2 message;
    public final KeyedMessage property;
    /**
     * Boxed so that null can mean no priority was given.
     */
    public final Integer priority;
    public final NotifyState source;
    public final int sourceType;
    
    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24447);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Only message and property appear in the text; priority, source and sourceType are left
        // out.
        return "MessageNotification(message=" + message + ", property=" + property + ")";
    }
    
    public MessageNotification(Message2 message, KeyedMessage property, Integer priority, NotifyState source, int sourceType) {
        super();
        this.message = message;
        this.property = property;
        this.priority = priority;
        this.source = source;
        this.sourceType = sourceType;
    }
}
