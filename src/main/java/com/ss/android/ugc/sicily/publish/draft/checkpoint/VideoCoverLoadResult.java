/*
 * Holds the outcome of loading a video cover as either a file path or a decoded Bitmap, with
 * Kotlin data-class style value semantics. The Companion factories each fill exactly one field and
 * leave the other null, while the public constructor accepts any pair. equals, hashCode and
 * toString compare, hash and print both fields, handling nulls, and each first defers to
 * PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VideoCoverLoadResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built with a null DefaultConstructorMarker, which only forwards to the no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    public final Bitmap bitmap;
    public final String coverPath;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps a path with no bitmap; a null path yields a result with both fields null.
         */
        public final VideoCoverLoadResult fromPath(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55665);
            if (proxy.isSupported) {
                return (VideoCoverLoadResult) proxy.result;
            }
            return new VideoCoverLoadResult(str, null);
        }

        /**
         * Wraps a bitmap with no path; a null bitmap likewise leaves both fields null.
         */
        public final VideoCoverLoadResult fromBitmap(Bitmap bitmap) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 55666);
            if (proxy.isSupported) {
                return (VideoCoverLoadResult) proxy.result;
            }
            return new VideoCoverLoadResult(null, bitmap);
        }
    }

    public VideoCoverLoadResult(String str, Bitmap bitmap2) {
        this.coverPath = str;
        this.bitmap = bitmap2;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55670);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "VideoCoverLoadResult(coverPath=" + this.coverPath + ", bitmap=" + this.bitmap + ")";
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55667);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Combines both field hashes as 31 * hash(coverPath) + hash(bitmap), a null field counting
        // as 0; for fromPath("a") this gives 97 * 31 + 0 = 3007.
        String str = this.coverPath;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            i = bitmap2.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55668);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof VideoCoverLoadResult) {
                VideoCoverLoadResult videoCoverLoadResult = (VideoCoverLoadResult) obj;
                // Intrinsics.areEqual accepts nulls and treats two nulls as equal, so
                // fromPath("x") equals another fromPath("x") even though both bitmaps are null.
                if (Intrinsics.areEqual((Object) this.coverPath, (Object) videoCoverLoadResult.coverPath) && Intrinsics.areEqual(this.bitmap, videoCoverLoadResult.bitmap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
