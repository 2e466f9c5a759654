/*
 * A Gson-mapped value object for a local hashtag choice: a mode flag plus id, name, city code,
 * city name and sticker id, each a nullable string. The no-argument constructor goes through the
 * default-mask constructor, which fills left-out arguments with false or null and then hands
 * everything to the full constructor that assigns the fields. equals, hashCode and toString all
 * use all six fields, so two instances with equal values compare equal and hash alike. Each of
 * those three first asks the static redirect hook and returns its result instead when the hook
 * reports support. The fields are public and mutable, so changing one after the object is placed
 * in a hash-based collection changes its hash.
 */
package com.ss.android.ugc.sicily.publishapi.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LocalHashtagInfo {
    /**
     * Static hook read by equals, hashCode and toString; when the proxy call through it reports
     * isSupported, that method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 本地话题模式
     */
    @SerializedName(value = "is_local_hashtag_mode")
    public boolean isLocalHashtagMode;
    /**
     * 本地话题id
     */
    @SerializedName(value = "local_hashtag_id")
    public String localHashtagId;

    /**
     * 本地话题名称
     */
    @SerializedName(value = "local_hashtag_name")
    public String localHashtagName;

    /**
     * 本地话题城市code
     */
    @SerializedName(value = "local_hashtag_city_code")
    public String localHashtagCityCode;

    /**
     * 本地话题城市名称
     */
    @SerializedName(value = "local_hashtag_city_name")
    public String localHashtagCityName;

    /**
     * 本地话题特效Id
     */
    @SerializedName(value = "local_hashtag_sticker_id")
    public String localHashtagStickerId;

    public LocalHashtagInfo(boolean isLocalHashtagMode, String localHashtagId, String localHashtagName, String localHashtagCityCode, String localHashtagCityName, String localHashtagStickerId) {
        this.isLocalHashtagMode = isLocalHashtagMode;
        this.localHashtagId = localHashtagId;
        this.localHashtagName = localHashtagName;
        this.localHashtagCityCode = localHashtagCityCode;
        this.localHashtagCityName = localHashtagCityName;
        this.localHashtagStickerId = localHashtagStickerId;
    }

    /**
     * Bit n of the mask set means argument n takes its default: bit 1 gives false for the mode
     * flag, bits 2, 4, 8, 16 and 32 give null for the five strings in order.
     */
    public /* synthetic */ LocalHashtagInfo(boolean z, String str, String str2, String str3, String str4, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5);
    }

    public LocalHashtagInfo() {
        // Mask 63 is binary 111111, so all six bits are set and every passed value is ignored,
        // giving false and five nulls.
        this(false, null, null, null, null, null, 63, null);
    }

    public final boolean equals(Object obj) {
        // The method id passed here selects the proxied equals; if the hook handles it, its
        // boolean is returned unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65266);
        boolean z = true;
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The same reference skips all field checks and keeps z true.
        if (this != obj) {
            if (!(obj instanceof LocalHashtagInfo)) {
                return false;
            }
            LocalHashtagInfo localHashtagInfo = (LocalHashtagInfo) obj;
            // Strings are compared with a null-safe equality, so two null ids are equal while null
            // and "" are not; the first mismatch short-circuits the rest.
            if (this.isLocalHashtagMode != localHashtagInfo.isLocalHashtagMode || !Intrinsics.areEqual(this.localHashtagId, localHashtagInfo.localHashtagId) || !Intrinsics.areEqual(this.localHashtagName, localHashtagInfo.localHashtagName) || !Intrinsics.areEqual(this.localHashtagCityCode, localHashtagInfo.localHashtagCityCode) || !Intrinsics.areEqual(this.localHashtagCityName, localHashtagInfo.localHashtagCityName) || !Intrinsics.areEqual(this.localHashtagStickerId, localHashtagInfo.localHashtagStickerId)) {
                z = false;
            }
        }
        return z;
    }

    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65265);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The boolean adds 1 when true and 0 when false, the usual seed before the 31-multiplier
        // chain.
        boolean z = this.isLocalHashtagMode;
        if (z) {
            z = true;
        }
        int i = z ? 1 : 0;
        // Worked example: mode true with all strings null gives 31, then 961, 29791, 923521,
        // 28629151, and the last null adds 0, so the result is 28629151; the all-default object
        // hashes to 0.
        int i2 = i * 31;
        String str = this.localHashtagId;
        // A null string adds 0, so null and an empty string both add 0 at this step.
        int hashCode = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.localHashtagName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.localHashtagCityCode;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.localHashtagCityName;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.localHashtagStickerId;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65267);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null strings print as "null" through string concatenation.
        return "LocalHashtagInfo(isLocalHashtagMode=" + this.isLocalHashtagMode + ", localHashtagId=" + this.localHashtagId + ", localHashtagName=" + this.localHashtagName + ", localHashtagCityCode=" + this.localHashtagCityCode + ", localHashtagCityName=" + this.localHashtagCityName + ", localHashtagStickerId=" + this.localHashtagStickerId + ")";
    }
}
