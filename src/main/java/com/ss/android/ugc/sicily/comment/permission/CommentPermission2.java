/*
 * Value holder pairing a disable flag with an optional tip text; equality, hashing and text output
 * are all derived from those two fields. It is built directly, through the mask-based constructor
 * that fills in defaults, or with the no-argument constructor, and the tip can be replaced later
 * through its setter. The methods that call PatchProxy first return its result, or return early,
 * when it reports the call supported, and skip their own body.
 */
package com.ss.android.ugc.sicily.comment.permission;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CommentPermission2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean disable;
    public String disableTips;

    public final void setDisableTips(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47443).isSupported) {
            return;
        }
        this.disableTips = str;
    }

    public CommentPermission2(boolean z, String str) {
        this.disable = z;
        this.disableTips = str;
    }

    public CommentPermission2(boolean z, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit replaces the matching argument: bit 1 forces disable to false and bit
        // 2 forces the tip to an empty string, so mask 2 keeps the given flag but drops the given
        // tip.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? "" : str);
    }

    public CommentPermission2() {
        // Mask 3 sets both bits, so this yields disable false with an empty tip, not a null one.
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47442);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this != obj) {
            // The tips are compared null-safely, so two instances with equal flags and null tips
            // are equal.
            if ((obj instanceof CommentPermission2) && this.disable == ((CommentPermission2) obj).disable && Intrinsics.areEqual(this.disableTips, ((CommentPermission2) obj).disableTips)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47441);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Example: disable true with a null tip hashes to 1*31+0 = 31, and disable false with a
        // null tip hashes to 0.
        int i = this.disable ? 1 : 0;
        int i2 = i * 31;
        String str = this.disableTips;
        return i2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47445);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "CmtPermission(disable=" + this.disable + ", disableTips=" + this.disableTips + ")";
    }
}
