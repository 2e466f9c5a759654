/*
 * Holds three optional strings that Gson reads from the JSON keys "text", "2x" and "3x", with
 * value equality over all three. equals, hashCode and toString each consult PatchProxy.proxy first
 * and return its result when supported. TypedConfig relies on this equals and hashCode for its
 * content field.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigContent {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("text")
    public String text;
    /**
     * A Java field name cannot start with a digit, so the key "2x" maps to x2, and "3x" to x3
     * below.
     */
    @SerializedName("2x")
    public String x2;
    @SerializedName("3x")
    public String x3;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10162);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are all
        // null compare equal.
        if (!(obj instanceof ConfigContent) || !Intrinsics.areEqual((Object) this.text, (Object) ((ConfigContent) obj).text) || !Intrinsics.areEqual((Object) this.x2, (Object) ((ConfigContent) obj).x2) || !Intrinsics.areEqual((Object) this.x3, (Object) ((ConfigContent) obj).x3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10161);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.text;
        int i = 0;
        // Null fields hash as 0, and the running total is multiplied by 31 before each next field
        // is added, giving (h(text)*31 + h(x2))*31 + h(x3). With all fields null the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.x2;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.x3;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10164);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // The labels printed are the Java names x2 and x3, not the JSON keys.
        sb.append("ConfigContent(text=");
        sb.append(this.text);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(")");
        return sb.toString();
    }
}
