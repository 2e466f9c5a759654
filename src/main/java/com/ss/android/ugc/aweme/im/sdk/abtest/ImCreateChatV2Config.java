/*
 * Holds six fields named after the JSON keys in their Gson SerializedName annotations, with
 * equals, hashCode and toString covering all six. equals and hashCode read the same fields, so a
 * field added to one must be added to the other, or equal objects would stop hashing alike.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ImCreateChatV2Config {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("freq_day")
    public int frequencyDay;
    @SerializedName("freq_num")
    public int frequencyNum;
    @SerializedName("show_flag")
    public int showFlag;
    @SerializedName("cn_tip")
    public String tipCn;
    @SerializedName("en_tip")
    public String tipEn;
    @SerializedName("version")
    public int version;

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 10305);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference short-circuits to true. A null or any other type falls through to
        // false.
        if (this != obj) {
            if (obj instanceof ImCreateChatV2Config) {
                ImCreateChatV2Config imCreateChatV2Config = (ImCreateChatV2Config) obj;
                // Ints compare by value. Intrinsics.areEqual treats two null tips as equal and
                // otherwise uses String.equals.
                if (this.version == imCreateChatV2Config.version && this.frequencyDay == imCreateChatV2Config.frequencyDay && this.frequencyNum == imCreateChatV2Config.frequencyNum && this.showFlag == imCreateChatV2Config.showFlag && Intrinsics.areEqual(this.tipCn, imCreateChatV2Config.tipCn) && Intrinsics.areEqual(this.tipEn, imCreateChatV2Config.tipEn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10304);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields with multiplier 31 in this order: version, frequencyDay, frequencyNum,
        // showFlag, tipCn, tipEn. Null tips add 0, and int overflow wraps silently. Example:
        // version 1 with every other field 0 or null gives 31^5 = 28629151.
        return (((((((((Integer.hashCode(this.version) * 31) + Integer.hashCode(this.frequencyDay)) * 31) + Integer.hashCode(this.frequencyNum)) * 31) + Integer.hashCode(this.showFlag)) * 31) + (this.tipCn != null ? this.tipCn.hashCode() : 0)) * 31) + (this.tipEn != null ? this.tipEn.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10307);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int i = this.version;
        int i2 = this.frequencyDay;
        int i3 = this.frequencyNum;
        int i4 = this.showFlag;
        String str = this.tipCn;
        // A null tip prints as the text null, through string concatenation.
        return "ImCreateChatV2Config(version=" + i + ", frequencyDay=" + i2 + ", frequencyNum=" + i3 + ", showFlag=" + i4 + ", tipCn=" + str + ", tipEn=" + this.tipEn + ")";
    }
}
