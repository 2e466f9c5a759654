/*
 * Holds one Gson-mapped title for a video cover, compared by value. The methods equals and
 * hashCode use only title, treat a null title as equal to another null, and hash it to 0. Each
 * method first defers to PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class VideoCoverInfo {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("title")
    public final String title;

    public VideoCoverInfo(String title) {
        this.title = title;
    }

    public VideoCoverInfo(String title, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces title with an empty string; the marker is not read.
        this((mask & 1) != 0 ? "" : title);
    }

    public VideoCoverInfo() {
        // Passes mask 1, so the null given here is replaced and the default title is an empty
        // string, not null.
        this(null, 1, null);
    }

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10789);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this == obj || ((obj instanceof VideoCoverInfo) && Intrinsics.areEqual((Object) this.title, (Object) ((VideoCoverInfo) obj).title));
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10788);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.title != null ? this.title.hashCode() : 0;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10791);
        // The printed label is fixed text that differs from the class and field names.
        return proxy.isSupported ? (String) proxy.result : "OeVideoCoverInfo(coverStatusTitle=" + this.title + ")";
    }
}
