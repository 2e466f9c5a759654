/*
 * Mutable record of one filter's metadata: numeric id, resource id, names, category, download
 * resource, tags, thumbnail and extra text. Equality and the returned hash rest only on id and
 * category. Every other field can therefore change without affecting comparisons in sets and maps,
 * or in FilterBoxMeta and FilterData, which delegate to it. toString prints every field.
 */
package com.ss.android.ugc.aweme.filter.repository.meta;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.tools.ToolsUrlModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FilterMeta {

    /**
     * Together with category, this is the whole identity used by equals and hashCode.
     */
    public int id;
    /**
     * resId, the names, resource, tags, tagsUpdatedAt, thumbnail and extra play no part in
     * equality; they only appear in toString.
     */
    public String resId;
    public String name;
    /**
     * Compared with TextUtils.equals, so two null categories match and a null never matches a
     * non-null one.
     */
    public String category;
    public String enName;
    public ToolsUrlModel resource;
    public List<String> tags;
    public String tagsUpdatedAt;
    public Uri thumbnail;
    public String extra;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean equals(final Object other) {
        // A supported PatchProxy result replaces the whole comparison, including the identity
        // shortcut.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 8208);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (this != other) {
            if (other instanceof FilterMeta) {
                int i = this.id;
                // Example: two metas with id 7 and category "hot" are equal even if resId, name or
                // tags differ. id 7 against id 8 fails at once without reading category.
                if (i != ((FilterMeta) other).id || !TextUtils.equals(this.category, ((FilterMeta) other).category)) {
                    return false;
                }
            } else {
                // Null and objects of any other type end here, so equals(null) is false.
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8207);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The returned hash uses only id and category, matching equals, with factor 31, and a null
        // category adds 0.
        int i = this.id;
        String str = this.resId;
        int hashCode = 0;
        int hashCode2;
        if (str != null) {
            hashCode2 = str.hashCode();
        } else {
            hashCode2 = 0;
        }

        // Example: with a null category, the result is id * 31, wrapping in int
        // arithmetic.
        hashCode = (i * 31 + hashCode2) * 31;
        String str2 = this.name;
        int hashCode3;
        if (str2 != null) {
            hashCode3 = str2.hashCode();
        } else {
            hashCode3 = 0;
        }

        hashCode = (hashCode + hashCode3) * 31;
        String str3 = this.category;
        int hashCode4;
        if (str3 != null) {
            hashCode4 = str3.hashCode();
        } else {
            hashCode4 = 0;
        }

        hashCode = (hashCode + hashCode4) * 31;
        String str4 = this.enName;
        int hashCode5;
        if (str4 != null) {
            hashCode5 = str4.hashCode();
        } else {
            hashCode5 = 0;
        }

        hashCode = (hashCode + hashCode5) * 31;
        ToolsUrlModel toolsUrlModel = this.resource;
        int hashCode6;
        if (toolsUrlModel != null) {
            hashCode6 = toolsUrlModel.hashCode();
        } else {
            hashCode6 = 0;
        }

        hashCode = (hashCode + hashCode6) * 31;
        List<String> list = this.tags;
        int hashCode7;
        if (list != null) {
            hashCode7 = list.hashCode();
        } else {
            hashCode7 = 0;
        }

        hashCode = (hashCode + hashCode7) * 31;
        String str5 = this.tagsUpdatedAt;
        int hashCode8;
        if (str5 != null) {
            hashCode8 = str5.hashCode();
        } else {
            hashCode8 = 0;
        }

        hashCode = (hashCode + hashCode8) * 31;
        Uri uri = this.thumbnail;
        int hashCode9;
        if (uri != null) {
            hashCode9 = uri.hashCode();
        } else {
            hashCode9 = 0;
        }

        hashCode = (hashCode + hashCode9) * 31;
        String str6 = this.extra;
        if (str6 != null) {
            hashCode += str6.hashCode();
        }

        // Example: id 2 and category "ab" give 62 plus "ab".hashCode() of 3105, which is 3167.
        return this.id * 31 + (this.category != null ? this.category.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8209);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Unlike equals, the text includes every field, so two equal metas can print differently.
        StringBuilder sb = new StringBuilder("FilterMeta(id=");
        sb.append(this.id);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", enName=");
        sb.append(this.enName);
        sb.append(", resource=");
        sb.append(this.resource);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", tagsUpdatedAt=");
        sb.append(this.tagsUpdatedAt);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", extra=");
        sb.append(this.extra);
        sb.append(")");
        return sb.toString();
    }
}
