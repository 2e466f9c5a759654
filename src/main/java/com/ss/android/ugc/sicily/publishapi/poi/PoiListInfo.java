/*
 * Immutable Gson-mapped value describing a POI list: a nested PoiListInfoContent plus schema, key
 * and value strings, each read from the JSON name in its SerializedName. It travels inside
 * PoiChangeParams, whose equals and hashCode call this class's overrides. All four fields default
 * to null. Each override first offers the call to the PatchProxy hotfix hook.
 */
package com.ss.android.ugc.sicily.publishapi.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PoiListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson maps JSON fields by these annotated names. Renaming a Java field leaves the JSON format
     * unchanged, but editing an annotation changes it.
     */
    @SerializedName("content")
    public final PoiListInfoContent content;

    @SerializedName("schema")
    public final String schema;

    @SerializedName("key")
    public final String key;

    @SerializedName("value")
    public final String value;

    /**
     * Accepts null for any field and validates nothing.
     */
    public PoiListInfo(PoiListInfoContent content, String schema, String key, String value) {
        this.content = content;
        this.schema = schema;
        this.key = key;
        this.value = value;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public PoiListInfo(PoiListInfoContent content, String schema, String key, String value, int mask, DefaultConstructorMarker marker) {
        // Unlike PoiDialogParams, every masked default here is null, so the no-argument
        // constructor gives an all-null instance rather than empty strings.
        this((mask & 1) != 0 ? null : content, (mask & 2) != 0 ? null : schema, (mask & 4) != 0 ? null : key, (mask & 8) != 0 ? null : value);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65314);
        // A patched result wins and the comparison below is skipped.
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PoiListInfo)) {
            return false;
        } else {
            PoiListInfo other = (PoiListInfo) obj;
            // Null-tolerant comparisons in the order content, schema, key, value; the first
            // mismatch returns false. Comparing content goes through PoiListInfoContent.equals.
            if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.schema, (Object) other.schema)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.key, (Object) other.key)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65313);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        PoiListInfoContent listContent = this.content;
        int i = 0;
        // Folds the fields with multiplier 31 and 0 for null. For example, content and schema
        // null, key "a" (hash 97) and value null give ((0*31+0)*31+97)*31+0 = 3007.
        int hashCode = (listContent != null ? listContent.hashCode() : 0) * 31;
        String str2 = this.schema;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.key;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.value;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65315);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Appending content calls PoiListInfoContent.toString, so the nested title and ids appear
        // inline, or null when content is absent.
        StringBuilder sb = new StringBuilder();
        sb.append("PoiListInfo(content=");
        sb.append(this.content);
        sb.append(", schema=");
        sb.append(this.schema);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    public PoiListInfo() {
        // Mask 15 replaces all four arguments with null.
        this(null, null, null, null, 15, null);
    }
}
