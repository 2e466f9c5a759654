/*
 * Immutable pair of a file's total size and its cached size, with value equality over both fields.
 * hashCode and toString first consult PatchProxy and return its result when supported; equals and
 * isFullyCached do not.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PreloadInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only when the size is positive and all of it is cached: 500/500 gives true, 500/300
     * false, and 0/0 false.
     */
    public final boolean isFullyCached(){
        return this.fileSize > 0 && this.fileSize == this.hasCacheSize;
    }
    public final long fileSize;
    public final long hasCacheSize;

    public PreloadInfo(long fileSize, long hasCacheSize) {
        this.fileSize = fileSize;
        this.hasCacheSize = hasCacheSize;
    }

    /**
     * Same object or another PreloadInfo with equal fileSize and hasCacheSize; null and other
     * types give false.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if ((object instanceof PreloadInfo)) {
                PreloadInfo other = (PreloadInfo)object;
                if (this.fileSize == other.fileSize && this.hasCacheSize == other.hasCacheSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, PreloadInfo.changeQuickRedirect, false, 40843);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final int n = Long.valueOf(this.fileSize).hashCode();
        // Combines both Long hashes as 31*a+b, consistent with equals; for fileSize 2 and
        // hasCacheSize 3 the hashes are 2 and 3, giving 65.
        return n * 31 + Long.valueOf(this.hasCacheSize).hashCode();
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, PreloadInfo.changeQuickRedirect, false, 40844);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PreloadInfo(fileSize=" + this.fileSize + ", hasCacheSize=" + this.hasCacheSize + ")";
    }
}
