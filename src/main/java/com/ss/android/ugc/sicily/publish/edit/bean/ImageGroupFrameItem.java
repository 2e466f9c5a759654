/*
 * Describes one frame of an image group by its uri, index, origin path and extracted path, and
 * treats it as a value object. equals, hashCode and toString each read those four fields, and each
 * first returns a PatchProxy result when one is supported.
 */
package com.ss.android.ugc.sicily.publish.edit.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata()
public final class ImageGroupFrameItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All four fields are public and mutable, and equals and hashCode read them, so changing one
     * while the item sits in a hash-based collection leaves it filed under a stale hash.
     */
    public String extractPath;
    public String originPath;
    public int index;
    public String uri;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {obj}, this, changeQuickRedirect,
            false, 56174);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        } else if(this != obj) {
            if(!(obj instanceof ImageGroupFrameItem)) {
                return false;
            }
            ImageGroupFrameItem imageGroupFrameItem = (ImageGroupFrameItem)obj;
            // Intrinsics.areEqual treats two nulls as equal, so items whose strings are all null
            // still match when their index matches.
            if(!Intrinsics.areEqual(this.uri, imageGroupFrameItem.uri) || this.index != imageGroupFrameItem.index
                || !Intrinsics.areEqual(this.originPath, imageGroupFrameItem.originPath) || !Intrinsics.areEqual(this.extractPath,
                imageGroupFrameItem.extractPath)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56173);
        if(result.isSupported) {
            return ((Integer)result.result).intValue();
        } else {
            String uri = this.uri;
            int extractPathHash = 0;
            // Builds a 31-multiplier chain over uri, index, originPath and extractPath, counting
            // null strings as 0; for example, all strings null with index 2 gives
            // ((0*31+2)*31+0)*31+0 = 1922.
            int uriIndexHash = ((uri != null ? uri.hashCode() : 0) * 31 + Integer.hashCode(this.index)) * 31;
            String originPath = this.originPath;
            int originPathHash = (uriIndexHash + (originPath != null ? originPath.hashCode() : 0)) * 31;
            String extractPath = this.extractPath;
            if(extractPath != null) {
                extractPathHash = extractPath.hashCode();
            }
            return originPathHash + extractPathHash;
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56176);
        if(result.isSupported) {
            return (String)result.result;
        } else {
            return "ImageGroupFrameItem(uri=" + this.uri + ", index=" + this.index + ", originPath="
                + this.originPath + ", extractPath=" + this.extractPath + ")";
        }
    }
}
