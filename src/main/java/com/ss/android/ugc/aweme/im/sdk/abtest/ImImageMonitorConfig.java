/*
 * Immutable value object for the image monitor experiment, with three integer fields mapped from
 * JSON keys by SerializedName. ImImageMonitorSwitch reads level as a bit set, seed as a sampling
 * modulus and aggCount as a plain count. equals and hashCode both cover the same three fields, so
 * configs with equal fields behave alike as map keys.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImImageMonitorConfig {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Companion holder with no members, built once through the marker constructor with a null
     * marker.
     */
    public static final ImImageMonitorConfig.ImImageMonitorConfigCompanion Companion = new ImImageMonitorConfig.ImImageMonitorConfigCompanion(null);
    /**
     * ImImageMonitorSwitch reads this as bits: 0 means disabled, bit 1 drives isLevelOneEnabled
     * and bit 2 drives sampling; for example, 3 sets both bits.
     */
    @SerializedName("level")
    public final int level;
    /**
     * Sampling modulus: shouldSample compares uptime modulo this value with 1, and a value of 0 or
     * less turns sampling off.
     */
    @SerializedName("seed")
    public final int seed;
    @SerializedName("agg_count")
    public final int aggCount;
    
    /**
     * Arguments follow the field order level, seed, aggCount, as in the default group (3, 100,
     * 30).
     */
    public ImImageMonitorConfig(int level,
                                int seed,
                                int aggCount) {
        this.level = level;
        this.seed = seed;
        this.aggCount = aggCount;
    }
    
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10432);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ImImageMonitorConfig(level=" + this.level + ", seed=" + this.seed + ", aggCount=" + this.aggCount + ")";
    }
    
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10431);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds the fields with a multiplier of 31 in field order; for example, (0, 0, 0) hashes
        // to 0.
        return (Integer.hashCode(this.level) * 31 + Integer.hashCode(this.seed)) * 31 + Integer.hashCode(this.aggCount);
    }
    
    @Override
    public boolean equals(final Object other) {
        // Unlike hashCode and toString, equals does not go through PatchProxy; identity gives
        // true, a null or other type gives false, and otherwise all three fields must match.
        if (this != other) {
            if (!(other instanceof ImImageMonitorConfig)) {
                return false;
            }
            final com.ss.android.ugc.aweme.im.sdk.abtest.ImImageMonitorConfig imImageMonitorConfig = (com.ss.android.ugc.aweme.im.sdk.abtest.ImImageMonitorConfig) other;
            if (this.level != imImageMonitorConfig.level) {
                return false;
            }
            if (this.seed != imImageMonitorConfig.seed) {
                return false;
            }
            if (this.aggCount != imImageMonitorConfig.aggCount) {
                return false;
            }
        }
        return true;
    }
    
    
    @Metadata
    public static final class ImImageMonitorConfigCompanion {
        public ImImageMonitorConfigCompanion() {
        }
        
        public ImImageMonitorConfigCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
