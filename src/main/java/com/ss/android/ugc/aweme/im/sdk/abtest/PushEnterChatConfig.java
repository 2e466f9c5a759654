/*
 * Immutable Gson-mapped settings for preloading when a chat is opened, with value-based equals,
 * hashCode and toString.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PushEnterChatConfig {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("preload_count")
    public final int preloadCount;
    @SerializedName("preload_timeout")
    public final long preloadTimeout;
    @SerializedName("enabled")
    public final boolean enabled;

    public PushEnterChatConfig(boolean enabled, int preloadCount, long preloadTimeout) {
        this.enabled = enabled;
        this.preloadCount = preloadCount;
        this.preloadTimeout = preloadTimeout;
    }

    // Each set bit in mask replaces the matching argument with its default
    public PushEnterChatConfig(boolean enabled, int preloadCount, long preloadTimeout, int mask, DefaultConstructorMarker marker) {
        // Mask 7 sets all three bits, giving false, 20 and 3000; mask 2 keeps the given enabled
        // and timeout but forces the count to 20.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 20 : preloadCount, (mask & 4) != 0 ? 3000L : preloadTimeout);
    }

    public PushEnterChatConfig() {
        // Yields (false, 20, 3000), because mask 7 discards the zeros passed; when Gson builds the
        // object through this constructor, absent JSON keys keep those defaults.
        this(false, 0, 0L, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PushEnterChatConfig) {
                PushEnterChatConfig pushEnterChatConfig = (PushEnterChatConfig) obj;
                // Equal only when all three fields match; any other type or null gives false.
                if (this.enabled == pushEnterChatConfig.enabled && this.preloadCount == pushEnterChatConfig.preloadCount && this.preloadTimeout == pushEnterChatConfig.preloadTimeout) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10819);
        // For (true, 20, 3000): (1 * 31 + 20) * 31 + 3000 = 4581.
        return result.isSupported ? (Integer) result.result : ((((this.enabled ? 1 : 0) * 31) + Integer.hashCode(this.preloadCount)) * 31) + Long.hashCode(this.preloadTimeout);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10820);
        // The label reads isEnabled although the field and JSON key are named enabled.
        return result.isSupported ? (String) result.result : "PushEnterChatConfig(isEnabled=" + this.enabled + ", preloadCount=" + this.preloadCount + ", preloadTimeout=" + this.preloadTimeout + ")";
    }
}
