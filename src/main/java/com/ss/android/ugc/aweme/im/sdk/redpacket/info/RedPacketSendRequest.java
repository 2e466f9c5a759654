/*
 * Immutable description of a red packet to be sent: target sec uid, conversation short id, source,
 * total amount, packet count, type, title and client message id. isValid checks the required
 * fields. source is never checked, and the target may be empty unless the type is SINGLE_FIXED.
 * equals and hashCode cover the eight constructor fields but leave out the mutable sent flag, so
 * marking a request as sent does not change its identity in sets or maps.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RedPacketSendRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String clientMsgId;
    public final String conversationShortId;
    public final int redPacketCount;
    public final String redPacketTitle;
    public final long redPacketTotalAmount;
    public final RedPacketType redPacketType;
    /**
     * The only mutable field; it is excluded from equals, hashCode and toString, so flipping it
     * does not disturb lookups.
     */
    public boolean sent;
    public final String source;
    public final String targetSecUid;

    /**
     * Argument order differs from field layout: target, short id, source, amount, count, type,
     * title, client message id.
     */
    public RedPacketSendRequest(String str, String str2, String str3, long j, int i2, RedPacketType redPacketType2, String str4, String str5) {
        this.targetSecUid = str;
        this.conversationShortId = str2;
        this.source = str3;
        this.redPacketTotalAmount = j;
        this.redPacketCount = i2;
        this.redPacketType = redPacketType2;
        this.redPacketTitle = str4;
        this.clientMsgId = str5;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25471);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this != obj) {
            if (obj instanceof RedPacketSendRequest) {
                RedPacketSendRequest redPacketSendRequest = (RedPacketSendRequest) obj;
                // Compares all eight constructor fields; redPacketType goes through areEqual, so
                // enum constants match through their equals.
                if (!Intrinsics.areEqual((Object) this.targetSecUid, (Object) redPacketSendRequest.targetSecUid) || !Intrinsics.areEqual((Object) this.conversationShortId, (Object) redPacketSendRequest.conversationShortId) || !Intrinsics.areEqual((Object) this.source, (Object) redPacketSendRequest.source) || this.redPacketTotalAmount != redPacketSendRequest.redPacketTotalAmount || this.redPacketCount != redPacketSendRequest.redPacketCount || !Intrinsics.areEqual(this.redPacketType, redPacketSendRequest.redPacketType) || !Intrinsics.areEqual((Object) this.redPacketTitle, (Object) redPacketSendRequest.redPacketTitle) || !Intrinsics.areEqual((Object) this.clientMsgId, (Object) redPacketSendRequest.clientMsgId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25470);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str2 = this.targetSecUid;
        int i2 = 0;
        int hashCode = (str2 == null ? 0 : str2.hashCode()) * 31;
        String str3 = this.conversationShortId;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.source;
        // Fields are folded in constructor order with multiplier 31, with null strings and a null
        // type counting 0; sent takes no part.
        int hashCode3 = (((((hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31) + Long.hashCode(this.redPacketTotalAmount)) * 31) + Integer.hashCode(this.redPacketCount)) * 31;
        RedPacketType redPacketType2 = this.redPacketType;
        int hashCode4 = (hashCode3 + (redPacketType2 == null ? 0 : redPacketType2.hashCode())) * 31;
        String str = this.redPacketTitle;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str5 = this.clientMsgId;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return hashCode5 + i2;
    }

    public final boolean isValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25472);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Any one of these rejects the request: an empty short id, a total amount of 0 or less, a
        // count of 0 or less, an empty title or an empty client message id. Example: amount 100
        // with count 0 is rejected before the type is looked at.
        if (this.conversationShortId.length() <= 0 || this.redPacketTotalAmount <= 0 || this.redPacketCount <= 0 || this.redPacketTitle.length() <= 0 || this.clientMsgId.length() <= 0) {
            return false;
        }
        // A SINGLE_FIXED packet must name a non-empty target sec uid, and every other type passes
        // without one. Example: SINGLE_FIXED with no target returns false, while any other type
        // with no target returns true.
        if (this.targetSecUid.length() > 0 || this.redPacketType != RedPacketType.SINGLE_FIXED) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25473);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints all eight constructor fields; sent is omitted.
        return "RedPacketSendRequest(targetSecUid=" + this.targetSecUid + ", conversationShortId=" + this.conversationShortId + ", source=" + this.source + ", redPacketTotalAmount=" + this.redPacketTotalAmount + ", redPacketCount=" + this.redPacketCount + ", redPacketType=" + this.redPacketType + ", redPacketTitle=" + this.redPacketTitle + ", clientMsgId=" + this.clientMsgId + ')';
    }
}
