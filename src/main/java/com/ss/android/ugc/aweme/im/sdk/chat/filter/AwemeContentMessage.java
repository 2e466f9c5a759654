/*
 * Pairs a chat Message2 with an item id string as an immutable value that compares, hashes and
 * prints on both fields together. Each of equals, hashCode and toString first asks the hotfix
 * patch proxy and returns its result when it is flagged supported. Otherwise the field-based logic
 * below runs, and either field may be null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class AwemeContentMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String itemId;
    public final Message2 message;

    public AwemeContentMessage(Message2 message2, String str) {
        this.message = message2;
        this.itemId = str;
    }

    @Override
    public boolean equals(Object obj) {
        // Only a supported proxy result short-circuits here; otherwise equality falls through to
        // the identity, type and field checks.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 14453);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwemeContentMessage)) {
            return false;
        }
        AwemeContentMessage awemeContentMessage = (AwemeContentMessage) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both hold a null
        // message and a null itemId compare equal.
        if (!Intrinsics.areEqual(this.message, awemeContentMessage.message) || !Intrinsics.areEqual((Object) this.itemId, (Object) awemeContentMessage.itemId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14451);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Message2 message2 = this.message;
        int i = 0;
        // Uses the usual 31-multiplier scheme with null counted as 0, which keeps it consistent
        // with equals; for example, a null message and itemId "a" give 0 * 31 + 97 = 97.
        int hashCode = (message2 != null ? message2.hashCode() : 0) * 31;
        String str = this.itemId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14455);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "AwemeContentMessage(mMessage=" + this.message + ", itemId=" + this.itemId + ")";
    }
}
