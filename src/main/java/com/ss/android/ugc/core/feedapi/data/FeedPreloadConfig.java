/*
 * Holds a single preloadCover flag with value equality. When no flag is given, the constructor
 * bridge takes it from CoverPreloadConfig's reverse setting.
 */
package com.ss.android.ugc.core.feedapi.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.abconfig.CoverPreloadConfig;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FeedPreloadConfig {
    public static ChangeQuickRedirect patchRedirect;
    public final boolean preloadCover;

    public FeedPreloadConfig(boolean z) {
        this.preloadCover = z;
    }

    public FeedPreloadConfig(boolean z, int i, DefaultConstructorMarker marker) {
        // Mask bit 1 ignores z and reads CoverPreloadConfig.instance.isReverseEnabled(), which
        // runs that class's static setup first if it has not run yet. With a config value of 0,
        // the flag becomes true.
        this((i & 1) != 0 ? CoverPreloadConfig.instance.isReverseEnabled() : z);
    }

    public FeedPreloadConfig() {
        this(false, 1, null);
    }

    /**
     * Returns 1 for true and 0 for false, which stays consistent with equals, since equals
     * compares only the flag.
     */
    public int hashCode() {
        boolean z = this.preloadCover;
        if (!z) {
            return 0;
        }
        return 1;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof FeedPreloadConfig ? this.preloadCover == ((FeedPreloadConfig) obj).preloadCover : false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42367);
        return proxy.isSupported ? (String) proxy.result : "FeedPreloadConfig(preloadCover=" + this.preloadCover + ")";
    }
}
