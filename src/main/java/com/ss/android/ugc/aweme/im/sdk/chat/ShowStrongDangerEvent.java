/*
 * An immutable value that pairs a type number with an IM message and is compared by both fields.
 * equals, hashCode and toString follow the data-class pattern, and each one first lets PatchProxy
 * return its own result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ShowStrongDangerEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Message2 message;
    public final int type;

    public ShowStrongDangerEvent(int type, Message2 message2) {
        this.type = type;
        this.message = message2;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { other }, this,
                changeQuickRedirect, false, 12001);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (this != other) {
            label27:
            {
                if (other instanceof ShowStrongDangerEvent) {
                    ShowStrongDangerEvent otherEvent = (ShowStrongDangerEvent) other;
                    if (this.type == otherEvent.type && Intrinsics.areEqual(this.message, otherEvent.message)) {
                        break label27;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12000);
        if (result.isSupported) {
            return (int) result.result;
        }
        // Computed as 31 times the type plus the message hash, using 0 for a null message. For
        // example, type 2 with a null message gives 62, and events that are equal always share a
        // hash.
        int typeHash = Integer.hashCode(this.type) * 31;
        Message2 currentMessage = this.message;
        int messageHash;
        if (currentMessage != null) {
            messageHash = currentMessage.hashCode();
        } else {
            messageHash = 0;
        }

        return typeHash + messageHash;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12003);
        if (result.isSupported) {
            return (String) result.result;
        }

        return 
                "ShowStrongDangerFromResponseEvent(type=" + this.type + ", message=" +
                        this.message + ")";
    }
}
