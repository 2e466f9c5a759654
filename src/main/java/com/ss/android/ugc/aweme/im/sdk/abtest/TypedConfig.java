/*
 * Gson-mapped pair of a string "type" and a nested ConfigContent "content". Its value equality
 * delegates the nested part to ConfigContent. equals, hashCode and toString consult PatchProxy
 * first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TypedConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("type")
    public String type;
    @SerializedName("content")
    public ConfigContent content;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10157);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual calls ConfigContent.equals when content is non-null, so two configs
        // match when their types match and their contents match field by field. Two null contents
        // also match.
        if ((obj instanceof TypedConfig) && Intrinsics.areEqual((Object) this.type, (Object) ((TypedConfig) obj).type) && Intrinsics.areEqual(this.content, ((TypedConfig) obj).content)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10156);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.type;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ConfigContent configContent = this.content;
        // Uses the same 31-multiplier scheme as ConfigContent, so equal contents give equal
        // hashes; a null type or null content contributes 0.
        return hashCode + (configContent != null ? configContent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10158);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The printed label is "Config", not the class name; the content part comes from
        // ConfigContent.toString.
        return "Config(type=" + this.type + ", content=" + this.content + ")";
    }
}
