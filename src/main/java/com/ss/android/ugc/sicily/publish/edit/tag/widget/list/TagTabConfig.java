/*
 * Immutable value pairing an item view index with a tab title, with value equality, hashing and a
 * text form; each of those three methods first hands the call to PatchProxy.proxy and returns that
 * result when isSupported is set, otherwise it runs the local logic shown.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TagTabConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int itemViewIndex;
    public final String title;

    public TagTabConfig(int i2, String str) {
        this.itemViewIndex = i2;
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false,
                60800);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same instance is equal at once; otherwise both fields must match, and
        // Intrinsics.areEqual treats two null titles as equal and a null versus non-null title as
        // unequal.
        if (this != obj) {
            if (obj instanceof TagTabConfig) {
                TagTabConfig tagTabConfig = (TagTabConfig) obj;
                if (this.itemViewIndex == tagTabConfig.itemViewIndex && Intrinsics.areEqual((Object) this.title,
                        (Object) tagTabConfig.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60799);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Computes 31 * itemViewIndex + title hash, with a null title adding 0; for example index
        // 2 with a null title gives 62, which stays consistent with equals because both use the
        // same two fields.
        int hashCode = Integer.hashCode(this.itemViewIndex) * 31;
        String str = this.title;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60802);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Text form lists both fields in declaration order, so a null title prints as "null".
        return "TagTabConfig(itemViewIndex=" + this.itemViewIndex + ", title=" + this.title + ")";
    }
}
