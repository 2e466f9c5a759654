/*
 * Immutable width and height pair that Gson can fill from the "width" and "height" keys, with
 * value equality, a matching hash and a readable string. The four-argument constructor mirrors a
 * Kotlin default-argument constructor, so the no-argument form yields a config of -1 by -1.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImCheckPictureConfig {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("height")
    public final int height;
    @SerializedName("width")
    public final int width;

    /**
     * Mask 3 sets both bits, so this gives width -1 and height -1, and the 0, 0 arguments are
     * ignored.
     */
    public ImCheckPictureConfig() {
        this(0, 0, 3, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-cuts to true; otherwise both width and height must match, in step
            // with hashCode.
            return (obj instanceof ImCheckPictureConfig) && this.width == ((ImCheckPictureConfig) obj).width && this.height == ((ImCheckPictureConfig) obj).height;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10270);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Integer.hashCode returns the value itself, so width 240 and height 240 give 240 * 31 +
        // 240 = 7680.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10272);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Output looks like ImCheckPictureConfig(width=240, height=240).
        StringBuilder sb = new StringBuilder("ImCheckPictureConfig(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }

    public ImCheckPictureConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Bits set in mask replace the matching argument with -1
    public ImCheckPictureConfig(int width, int height, int mask, DefaultConstructorMarker marker) {
        // Example: (240, 240) with mask 2 becomes width 240 and height -1.
        this((mask & 1) != 0 ? -1 : width, (mask & 2) != 0 ? -1 : height);
    }
}
