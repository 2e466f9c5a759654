/*
 * Immutable video upload settings, with twelve fields each bound to a Gson JSON key. equals
 * compares all twelve fields, hashCode folds them in declaration order and toString prints them,
 * each after a PatchProxy check that may supply the result instead. The no-argument constructor
 * routes through the masked constructor with mask 4095, so new VideoConfig() holds every built-in
 * default. If Gson builds the class with that no-argument constructor, keys absent from the JSON
 * keep those defaults.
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
public final class VideoConfig {
    public static ChangeQuickRedirect patchRedirect;
    @SerializedName("domain")
    public final String domain;
    @SerializedName("slice_retry_count")
    public final int sliceRetryCount;
    @SerializedName("file_retry_count")
    public final int fileRetryCount;
    @SerializedName("rw_timeout")
    public final int rwTimeout;
    /**
     * The default is 524288, which is 512 × 1024.
     */
    @SerializedName("slice_size")
    public final int sliceSize;
    @SerializedName("socket_num")
    public final int socketNum;
    @SerializedName("max_fail_times")
    public final int maxFailTimes;
    @SerializedName("alive_max_fail_time")
    public final int aliveMaxFailTime;
    /**
     * The JSON key names milliseconds; the default is 5000.
     */
    @SerializedName("tcp_open_timeout_ms")
    public final int tcpOpenTimeout;
    /**
     * An int flag, not a boolean; the default is 1.
     */
    @SerializedName("https_enable")
    public final int httpsEnable;
    @SerializedName("main_network_type")
    public final int mainNetworkType;
    @SerializedName("backup_network_type")
    public final int backupNetworkType;

    public VideoConfig(String domain, int sliceRetryCount, int fileRetryCount, int rwTimeout, int sliceSize, int socketNum, int maxFailTimes, int aliveMaxFailTime, int tcpOpenTimeout, int httpsEnable, int mainNetworkType, int backupNetworkType) {
        super();
        this.domain = domain;
        this.sliceRetryCount = sliceRetryCount;
        this.fileRetryCount = fileRetryCount;
        this.rwTimeout = rwTimeout;
        this.sliceSize = sliceSize;
        this.socketNum = socketNum;
        this.maxFailTimes = maxFailTimes;
        this.aliveMaxFailTime = aliveMaxFailTime;
        this.tcpOpenTimeout = tcpOpenTimeout;
        this.httpsEnable = httpsEnable;
        this.mainNetworkType = mainNetworkType;
        this.backupNetworkType = backupNetworkType;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 10126);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            if (obj instanceof VideoConfig) {
                VideoConfig other = (VideoConfig) obj;
                // areEqual lets two null domains match; the remaining eleven int fields must be
                // identical.
                if (Intrinsics.areEqual((Object) this.domain, (Object) other.domain)
                        && this.sliceRetryCount == other.sliceRetryCount && this.fileRetryCount == other.fileRetryCount
                        && this.rwTimeout == other.rwTimeout && this.sliceSize == other.sliceSize
                        && this.socketNum == other.socketNum && this.maxFailTimes == other.maxFailTimes
                        && this.aliveMaxFailTime == other.aliveMaxFailTime && this.tcpOpenTimeout == other.tcpOpenTimeout
                        && this.httpsEnable == other.httpsEnable && this.mainNetworkType == other.mainNetworkType
                        && this.backupNetworkType == other.backupNetworkType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10125);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Each step multiplies the running hash by 31 and adds the next field, starting from the
        // domain hash or 0 for null; int overflow wraps. Example: a null domain with every field 0
        // except backupNetworkType 3 gives 3.
        return (((((((((((this.domain != null ? this.domain.hashCode() : 0) * 31 + Integer.hashCode(this.sliceRetryCount)) * 31 + Integer.hashCode(this.fileRetryCount)) * 31 + Integer.hashCode(this.rwTimeout)) * 31 + Integer.hashCode(this.sliceSize)) * 31 + Integer.hashCode(this.socketNum)) * 31 + Integer.hashCode(this.maxFailTimes)) * 31 + Integer.hashCode(this.aliveMaxFailTime)) * 31 + Integer.hashCode(this.tcpOpenTimeout)) * 31 + Integer.hashCode(this.httpsEnable)) * 31 + Integer.hashCode(this.mainNetworkType)) * 31 + Integer.hashCode(this.backupNetworkType);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10127);
        // The output starts with BDVideoConfig, not the class name.
        return proxyResult.isSupported ? (String) proxyResult.result : "BDVideoConfig(domain=" + this.domain + ", sliceRetryCount=" + this.sliceRetryCount + ", fileRetryCount=" + this.fileRetryCount + ", rwTimeout=" + this.rwTimeout + ", sliceSize=" + this.sliceSize + ", socketNum=" + this.socketNum + ", maxFailTimes=" + this.maxFailTimes + ", aliveMaxFailTime=" + this.aliveMaxFailTime + ", tcpOpenTimeout=" + this.tcpOpenTimeout + ", httpsEnable=" + this.httpsEnable + ", mainNetworkType=" + this.mainNetworkType + ", backupNetworkType=" + this.backupNetworkType + ")";
    }

    public VideoConfig() {
        // 4095 is binary 111111111111, twelve set bits with one per field, so every default
        // applies.
        this(null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4095, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public VideoConfig(String domain, int sliceRetryCount, int fileRetryCount, int rwTimeout, int sliceSize, int socketNum, int maxFailTimes, int aliveMaxFailTime, int tcpOpenTimeout, int httpsEnable, int mainNetworkType, int backupNetworkType, int mask, DefaultConstructorMarker marker) {
        // Bits in field order, with defaults: 1 domain, 2 sliceRetryCount (2), 4 fileRetryCount
        // (1), 8 rwTimeout (40), 16 sliceSize (524288), 32 socketNum (2), 64 maxFailTimes (30),
        // 128 aliveMaxFailTime (6), 256 tcpOpenTimeout (5000), 512 httpsEnable (1), 1024
        // mainNetworkType (1), 2048 backupNetworkType (0). Example: mask 24 is 8 plus 16, so only
        // rwTimeout becomes 40 and sliceSize 524288.
        this((mask & 1) != 0 ? "upload.example" : domain, (mask & 2) != 0 ? 2 : sliceRetryCount, (mask & 4) != 0 ? 1 : fileRetryCount, (mask & 8) != 0 ? 40 : rwTimeout, (mask & 16) != 0 ? 524288 : sliceSize, (mask & 32) != 0 ? 2 : socketNum, (mask & 64) != 0 ? 30 : maxFailTimes, (mask & 128) != 0 ? 6 : aliveMaxFailTime, (mask & 256) != 0 ? 5000 : tcpOpenTimeout, (mask & 512) != 0 ? 1 : httpsEnable, (mask & 1024) != 0 ? 1 : mainNetworkType, (mask & 2048) != 0 ? 0 : backupNetworkType);
    }
}
