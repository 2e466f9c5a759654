/*
 * Immutable value that holds a buffer file path with its width and height, with Kotlin data class
 * equality, hashing and string form; ImageBufferCache creates it from a two-element size result.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

@kotlin.Metadata
public final class ImageBufferData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String bufferPath;
    public final int height;
    public final int width;

    /**
     * Arguments come as width then height, though the fields are declared height first; cacheImage
     * passes result index 0 as width and index 1 as height.
     */
    public ImageBufferData(String bufferPath, int width, int height) {
        this.bufferPath = bufferPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 61252);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof ImageBufferData) {
            ImageBufferData imageBufferData = (ImageBufferData) other;
            // The path comparison is null-safe through areEqual, and the dimensions compare by
            // value.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.bufferPath, (Object) imageBufferData.bufferPath) && this.width == imageBufferData.width && this.height == imageBufferData.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61251);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String str = this.bufferPath;
        // Computes (pathHash * 31 + width) * 31 + height, with a null path counted as 0. Example:
        // null path, width 2 and height 3 give (0 + 2) * 31 + 3 = 65.
        return ((((str != null ? str.hashCode() : 0) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 61254);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ImageBufferData(bufferPath=" + this.bufferPath + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
