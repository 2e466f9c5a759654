/*
 * Pairs an ImageConfig and a VideoConfig under the JSON keys image and video. equals and hashCode
 * delegate to the nested objects, so two UploadConfigs match only when every field of both nested
 * configs matches. The no-argument constructor passes mask 3, which builds a fresh default
 * ImageConfig and VideoConfig instead of leaving either null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UploadConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("image")
    public final ImageConfig imageConfig;
    @SerializedName("video")
    public final VideoConfig videoConfig;

    public UploadConfig(ImageConfig imageConfig, VideoConfig videoConfig) {
        super();
        this.imageConfig = imageConfig;
        this.videoConfig = videoConfig;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10120);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            if (obj instanceof UploadConfig) {
                UploadConfig other = (UploadConfig) obj;
                // areEqual lets two null nested configs compare equal and otherwise calls the
                // nested equals.
                if (Intrinsics.areEqual(this.imageConfig, other.imageConfig) && Intrinsics.areEqual(this.videoConfig, other.videoConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10119);
        // Example: with both nested configs null the hash is 0; otherwise it is 31 times the image
        // hash plus the video hash, wrapping on overflow.
        return proxyResult.isSupported ? (Integer) proxyResult.result : ((this.imageConfig != null ? this.imageConfig.hashCode() : 0) * 31) + (this.videoConfig != null ? this.videoConfig.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10121);
        return proxyResult.isSupported ? (String) proxyResult.result : "BDUploadConfig(imageConfig=" + this.imageConfig + ", videoConfig=" + this.videoConfig + ")";
    }

    public UploadConfig() {
        this(null, null, 3, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with a default config.
    public UploadConfig(ImageConfig imageConfig, VideoConfig videoConfig, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in a default ImageConfig (mask 63) and bit 2 a default VideoConfig (mask
        // 4095). Each set bit creates a new object, so defaults are never shared between
        // instances.
        this((mask & 1) != 0 ? new ImageConfig(null, 0, 0, 0, 0, 0, 63, null) : imageConfig, (mask & 2) != 0 ? new VideoConfig(null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4095, null) : videoConfig);
    }
}
