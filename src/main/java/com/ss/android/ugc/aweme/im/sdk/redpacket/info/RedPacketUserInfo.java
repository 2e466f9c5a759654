/*
 * Value record for a user in red packet replies, holding a sec uid, nickname and avatar filled by
 * Gson from the sec_uid, nickname and avatar keys. equals and hashCode use all three fields, and
 * the mask-taking constructor supplies null defaults so a no-arg instance can be created.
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
public final class RedPacketUserInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("avatar")
    public final String avatar;
    /**
     * nickname is mutable while the other two fields are final; changing it alters the results of
     * equals and hashCode.
     */
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sec_uid")
    public final String secUid;

    public RedPacketUserInfo(String str, String str2, String str3) {
        this.secUid = str;
        this.nickname = str2;
        this.avatar = str3;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25477);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Returns true for the same instance and false for null or another type; otherwise all
        // three fields must match, with null equal only to null.
        if (this != obj) {
            if (obj instanceof RedPacketUserInfo) {
                RedPacketUserInfo redPacketUserInfo = (RedPacketUserInfo) obj;
                if (!Intrinsics.areEqual((Object) this.secUid, (Object) redPacketUserInfo.secUid) || !Intrinsics.areEqual((Object) this.nickname, (Object) redPacketUserInfo.nickname) || !Intrinsics.areEqual((Object) this.avatar, (Object) redPacketUserInfo.avatar)) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25476);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str = this.secUid;
        int i2 = 0;
        // Example: secUid "a" (hash 97) with null nickname and avatar gives ((97*31)+0)*31+0 =
        // 93217.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.nickname;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatar;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25480);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "RedPacketUserInfo(secUid=" + this.secUid + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ')';
    }

    /**
     * Bit 1 nulls secUid, bit 2 nickname and bit 4 avatar; other bits are ignored.
     */
    public RedPacketUserInfo(String str, String str2, String str3, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3);
    }

    /**
     * Mask 7 covers all three bits, so every field starts null.
     */
    public RedPacketUserInfo() {
        this(null, null, null, 7, null);
    }
}
