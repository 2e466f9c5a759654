/*
 * Holds one banner read from JSON: a background URL, id, jump schema and two titles. copy produces
 * a new banner with the same five values. Because identity rests on bannerId, sets and lists
 * compare banners by id, and a copy equals its source.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson banner model. equals and hashCode both use bannerId only.
 */
@Metadata
public final class GroupBanner {
    public static ChangeQuickRedirect redirect;
    @SerializedName("back_ground")
    public String backgroundUrl;
    @SerializedName("banner_id")
    public String bannerId;
    @SerializedName("jump_schema")
    public String jumpSchema;
    @SerializedName("main_title")
    public String mainTitle;
    @SerializedName("sub_title")
    public String subTitle;

    /**
     * Field-by-field copy of the five String references. Strings are immutable, so the copy can be
     * changed independently of the source.
     */
    public final GroupBanner copy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19913);
        if (proxy.isSupported) {
            return (GroupBanner) proxy.result;
        }
        GroupBanner groupBanner = new GroupBanner();
        groupBanner.backgroundUrl = this.backgroundUrl;
        groupBanner.mainTitle = this.mainTitle;
        groupBanner.subTitle = this.subTitle;
        groupBanner.jumpSchema = this.jumpSchema;
        groupBanner.bannerId = this.bannerId;
        return groupBanner;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19912);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String background = this.backgroundUrl;
        int i = 0;
        // Folds the fields with multiplier 31, counting a null field as 0, but returns only the
        // bannerId hash so that it agrees with equals. A banner with a null id hashes to 0.
        int result = (background != null ? background.hashCode() : 0) * 31;
        String title = this.mainTitle;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subTitle;
        result = (result + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String schema = this.jumpSchema;
        result = (result + (schema != null ? schema.hashCode() : 0)) * 31;
        String id = this.bannerId;
        if (id != null) {
            i = id.hashCode();
        }
        return i;
    }

    @Override
    public boolean equals(Object other) {
        Object[] args = {other};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19914);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Object.equals with null returns false, so a banner never equals null.
        if (other == null) {
            return super.equals(other);
        }
        if (!(other instanceof GroupBanner)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two banners that both lack an id are equal,
        // matching their shared hash of 0.
        return Intrinsics.areEqual(((GroupBanner) other).bannerId, this.bannerId);
    }
}
