/*
 * Immutable Gson-mapped pair of a delay and a flag, read from the keys "delay" and "disable_acp".
 * The no-argument constructor applies non-zero defaults through the mask constructor, unlike the
 * explicit two-argument constructor. equals skips the patch hook, while hashCode and toString
 * consult PatchProxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DBCrashConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("delay")
    public final long delayMs;
    @SerializedName("disable_acp")
    public final boolean disableWalAsyncCheckPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DBCrashConfig) && this.delayMs == ((DBCrashConfig) obj).delayMs && this.disableWalAsyncCheckPoint == ((DBCrashConfig) obj).disableWalAsyncCheckPoint;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10170);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Long.hashCode folds the high and low 32 bits together; after the multiply by 31, the
        // flag adds 1 or 0.
        int hashCode = Long.hashCode(this.delayMs) * 31;
        boolean z = this.disableWalAsyncCheckPoint;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10172);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DBCrashConfig(delayMs=" + this.delayMs + ", disableWalAsyncCheckPoint=" + this.disableWalAsyncCheckPoint + ")";
    }

    public DBCrashConfig(long delayMs, boolean disableWalAsyncCheckPoint) {
        this.delayMs = delayMs;
        this.disableWalAsyncCheckPoint = disableWalAsyncCheckPoint;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public DBCrashConfig(long delayMs, boolean disableWalAsyncCheckPoint, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces delayMs with 4000 and bit 2 replaces the flag with true. For example,
        // mask 1 with (100, false) gives (4000, false).
        this((mask & 1) != 0 ? 4000L : delayMs, (mask & 2) != 0 ? true : disableWalAsyncCheckPoint);
    }

    public DBCrashConfig() {
        // Mask 3 sets both bits, so the default instance has delayMs 4000 and the flag true, not
        // the 0 and false passed here.
        this(0L, false, 3, null);
    }
}
