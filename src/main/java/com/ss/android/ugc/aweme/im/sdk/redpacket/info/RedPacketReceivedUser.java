/*
 * Value record for one user who received part of a red packet: sec uid, nickname, avatar, best
 * flag, amount and receive time, mapped from JSON by Gson. equals and hashCode compare all six
 * fields, so two entries with the same sec uid but different nicknames or amounts are unequal.
 * Extra constructors supply defaults the way Kotlin default arguments do, ending in a no-arg form
 * with nulls, false and zeros.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RedPacketReceivedUser {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("amount")
    public final long amount;
    @SerializedName("avatar")
    public final String avatar;
    @SerializedName("is_best")
    public final boolean isBest;
    /**
     * nickname is the only non-final field. Replacing it changes equals and hashCode, so it should
     * not be mutated while the object is held in a HashSet or used as a HashMap key.
     */
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("recv_time")
    public final long receivedTime;
    @SerializedName("sec_uid")
    public final String secUid;

    public RedPacketReceivedUser(String str, String str2, String str3, boolean z, long j, long j2) {
        this.secUid = str;
        this.nickname = str2;
        this.avatar = str3;
        this.isBest = z;
        this.amount = j;
        this.receivedTime = j2;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25461);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The same instance returns true at once, and a non-instance, including null, returns
        // false; otherwise every field must match, with strings compared through the null-tolerant
        // Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof RedPacketReceivedUser) {
                RedPacketReceivedUser redPacketReceivedUser = (RedPacketReceivedUser) obj;
                if (!Intrinsics.areEqual((Object) this.secUid, (Object) redPacketReceivedUser.secUid) || !Intrinsics.areEqual((Object) this.nickname, (Object) redPacketReceivedUser.nickname) || !Intrinsics.areEqual((Object) this.avatar, (Object) redPacketReceivedUser.avatar) || this.isBest != redPacketReceivedUser.isBest || this.amount != redPacketReceivedUser.amount || this.receivedTime != redPacketReceivedUser.receivedTime) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25460);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str = this.secUid;
        int i2 = 0;
        // A 31-multiplier chain over the six fields in constructor order, with null strings
        // counting 0 and isBest as 1 or 0; overflow wraps silently. Example: null strings, false,
        // 0 and 0 give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.nickname;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatar;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        int i3 = (hashCode2 + i2) * 31;
        boolean z = this.isBest;
        return ((((i3 + (z ? 1 : 0)) * 31) + Long.hashCode(this.amount)) * 31) + Long.hashCode(this.receivedTime);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25463);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "RedPacketReceivedUser(secUid=" + this.secUid + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ", isBest=" + this.isBest + ", amount=" + this.amount + ", receivedTime=" + this.receivedTime + ')';
    }

    /**
     * Each set bit of the mask replaces one argument with its default: 1 secUid, 2 nickname, 4
     * avatar, 8 isBest, 16 amount, 32 receivedTime. Example: mask 5 nulls secUid and avatar but
     * keeps the given nickname.
     */
    public RedPacketReceivedUser(String str, String str2, String str3, boolean z, long j, long j2, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? false : z, (i2 & 16) != 0 ? 0 : j, (i2 & 32) != 0 ? 0 : j2);
    }

    /**
     * Mask 63 sets all six bits, so every field takes its default; this no-arg form is also the
     * one Gson can use.
     */
    public RedPacketReceivedUser() {
        this(null, null, null, false, 0, 0, 63, null);
    }
}
