/*
 * Event pairing a user id with a live room structure, compared by value. equals and hashCode both
 * read uid and room, and a null field matches only another null, so two events with the same uid
 * and equal rooms match. The fields are public and mutable. Changing them after an event is stored
 * in a hash-based collection changes its hash.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class ImRoomStatusEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewLiveRoomStruct room;

    public String uid;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12385);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImRoomStatusEvent) {
            ImRoomStatusEvent other = (ImRoomStatusEvent) obj;
            if (Intrinsics.areEqual((Object) this.uid, (Object) other.uid) && Intrinsics.areEqual(this.room, other.room)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12384);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.uid;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        NewLiveRoomStruct newLiveRoomStruct = this.room;
        if (newLiveRoomStruct != null) {
            i = newLiveRoomStruct.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12386);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ImRoomStatusEvent(uid=" + this.uid + ", room=" + this.room + ")";
    }

    /**
     * Either argument may be null; equals, hashCode and toString all handle null fields.
     */
    public ImRoomStatusEvent(String str, NewLiveRoomStruct newLiveRoomStruct) {
        this.uid = str;
        this.room = newLiveRoomStruct;
    }
}
