/*
 * Holds one chat message together with a list of reader ids, and defines equality, hashing and a
 * text form from both fields. Each method first offers the call to PatchProxy and returns the
 * patched result instead when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReadStateChangeEvent {
    /**
     * Static hook shared by every instance and passed to each PatchProxy call; the method bodies
     * below run only when PatchProxy does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Message2 message;
    public final List<Long> readers;

    public ReadStateChangeEvent(Message2 message2, List<Long> list) {
        this.message = message2;
        this.readers = list;
    }

    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 11894);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != other) {
            if (other instanceof ReadStateChangeEvent) {
                ReadStateChangeEvent readStateChangeEvent = (ReadStateChangeEvent) other;
                // Intrinsics.areEqual is null-safe, so two events whose message fields are both
                // null still match if their readers match.
                if (Intrinsics.areEqual(this.message, readStateChangeEvent.message) && Intrinsics.areEqual(this.readers, readStateChangeEvent.readers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11893);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Message2 message2 = this.message;
        int i2 = 0;
        // The hash is 31 times the message hash plus the readers hash, with a null field counting
        // as 0. For example, a message hash of 2 and null readers give 62, consistent with equals.
        int hashCode = (message2 != null ? message2.hashCode() : 0) * 31;
        List<Long> list = this.readers;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11895);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ReadStateChangeEvent(message=" + this.message + ", readers=" + this.readers + ")";
    }
}
