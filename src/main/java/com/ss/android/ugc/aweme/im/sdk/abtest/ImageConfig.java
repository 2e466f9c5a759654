/*
 * Immutable image upload settings whose fields carry Gson JSON key names. equals, hashCode and
 * toString compare, hash and print all six fields, each after a PatchProxy check that can return a
 * substitute result. The no-argument constructor goes through the masked constructor with every
 * bit set, so a plain new ImageConfig() holds the built-in defaults.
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
public final class ImageConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("domain")
    public final String domain;
    @SerializedName("file_retry_count")
    public final int fileRetryCount;
    @SerializedName("rw_timeout")
    public final int rwTimeout;
    /**
     * Stored as an int rather than a boolean; the default is 1.
     */
    @SerializedName("https_enable")
    public final int httpsEnable;
    @SerializedName("socket_num")
    public final int socketNum;
    @SerializedName("max_fail_times")
    public final int maxFailTimes;

    public ImageConfig(String domain, int fileRetryCount, int rwTimeout, int httpsEnable, int socketNum, int maxFailTimes) {
        super();
        this.domain = domain;
        this.fileRetryCount = fileRetryCount;
        this.rwTimeout = rwTimeout;
        this.httpsEnable = httpsEnable;
        this.socketNum = socketNum;
        this.maxFailTimes = maxFailTimes;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10115);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            if (obj instanceof ImageConfig) {
                ImageConfig other = (ImageConfig) obj;
                // Intrinsics.areEqual treats two null domains as equal and never calls equals on a
                // null receiver.
                if (Intrinsics.areEqual((Object) this.domain, (Object) other.domain)
                        && this.fileRetryCount == other.fileRetryCount && this.rwTimeout == other.rwTimeout
                        && this.httpsEnable == other.httpsEnable && this.socketNum == other.socketNum
                        && this.maxFailTimes == other.maxFailTimes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10114);
        // A standard 31-multiplier fold in declaration order, with a null domain counting as 0;
        // int overflow wraps silently. Example: a null domain with every int 0 except maxFailTimes
        // 5 hashes to 5.
        return proxyResult.isSupported ? (Integer) proxyResult.result : (((((((((this.domain != null ? this.domain.hashCode() : 0) * 31 + Integer.hashCode(this.fileRetryCount)) * 31) + Integer.hashCode(this.rwTimeout)) * 31) + Integer.hashCode(this.httpsEnable)) * 31) + Integer.hashCode(this.socketNum)) * 31) + Integer.hashCode(this.maxFailTimes);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10117);
        // The printed prefix is BDImageConfig, not the class name.
        return proxyResult.isSupported ? (String) proxyResult.result : "BDImageConfig(domain=" + this.domain + ", fileRetryCount=" + this.fileRetryCount + ", rwTimeout=" + this.rwTimeout + ", httpsEnable=" + this.httpsEnable + ", socketNum=" + this.socketNum + ", maxFailTimes=" + this.maxFailTimes + ")";
    }

    public ImageConfig() {
        // Mask 63 is binary 111111, which sets all six bits, so every field takes its default:
        // fileRetryCount 2, rwTimeout 10, httpsEnable 1, socketNum 2, maxFailTimes 5, plus the
        // default domain literal.
        this(null, 0, 0, 0, 0, 0, 63, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public ImageConfig(String domain, int fileRetryCount, int rwTimeout, int httpsEnable, int socketNum, int maxFailTimes, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to domain, 2 to fileRetryCount, 4 to rwTimeout, 8 to httpsEnable, 16 to
        // socketNum and 32 to maxFailTimes. Example: mask 6 sets fileRetryCount to 2 and rwTimeout
        // to 10 and keeps the other four arguments.
        this((mask & 1) != 0 ? "upload.example" : domain, (mask & 2) != 0 ? 2 : fileRetryCount, (mask & 4) != 0 ? 10 : rwTimeout, (mask & 8) != 0 ? 1 : httpsEnable, (mask & 16) != 0 ? 2 : socketNum, (mask & 32) != 0 ? 5 : maxFailTimes);
    }
}
