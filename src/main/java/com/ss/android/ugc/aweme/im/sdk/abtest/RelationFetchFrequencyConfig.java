/*
 * Holds four relation fetch frequencies, read from the JSON keys update, coldup_update,
 * frontier_update and font_update, and getFrequency picks one by RelationFetchType. LOADER_DIFF,
 * and any type without its own case, falls back to the fixed 600. equals, hashCode and toString
 * cover all four fields, so configs with equal frequencies compare equal and hash alike.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.RelationFetchType;

import kotlin.Metadata;

@Metadata
public final class RelationFetchFrequencyConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("coldup_update")
    public final long coldUpDiffUpdateFreq;
    @SerializedName("font_update")
    public final long fontDiffFreq;
    /**
     * The key update feeds fullUpdateFreq, which COLDUP_FULL reads; the cold-up diff uses
     * coldup_update instead.
     */
    @SerializedName("update")
    public final long fullUpdateFreq;
    @SerializedName("frontier_update")
    public final long wsDiffUpdateFreq;

    /**
     * Fixed fallback that is not configurable from JSON; it shares whatever unit the configured
     * fields use.
     */
    public final long getDefaultFrequency() {
        return 600L;
    }

    /**
     * Example: a config built as (300, 60, 30, 120) returns 300 for COLDUP_FULL, 60 for
     * COLDUP_DIFF, 30 for WS_DIFF, 120 for FONT_DIFF and 600 for LOADER_DIFF.
     */
    public final long getFrequency(RelationFetchType type) {
        long wsDiffUpdateFreq;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 10844);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        switch (type) {
            case COLDUP_FULL:
                wsDiffUpdateFreq = this.fullUpdateFreq;
                break;
            case COLDUP_DIFF:
                wsDiffUpdateFreq = this.coldUpDiffUpdateFreq;
                break;
            case WS_DIFF:
                wsDiffUpdateFreq = this.wsDiffUpdateFreq;
                break;
            case FONT_DIFF:
                wsDiffUpdateFreq = this.fontDiffFreq;
                break;
            case LOADER_DIFF:
                wsDiffUpdateFreq = getDefaultFrequency();
                break;
            default:
                wsDiffUpdateFreq = getDefaultFrequency();
                break;
        }
        return wsDiffUpdateFreq;
    }

    /**
     * Arguments come in the order full, cold-up diff, ws diff, font diff, which differs from the
     * order in which the fields are declared.
     */
    public RelationFetchFrequencyConfig(long fullUpdateFreq, long coldUpDiffUpdateFreq, long wsDiffUpdateFreq, long fontDiffFreq) {
        this.fullUpdateFreq = fullUpdateFreq;
        this.coldUpDiffUpdateFreq = coldUpDiffUpdateFreq;
        this.wsDiffUpdateFreq = wsDiffUpdateFreq;
        this.fontDiffFreq = fontDiffFreq;
    }

    @Override
    public boolean equals(Object obj) {
        // The only method here not routed through PatchProxy; it compares all four frequencies
        // with ==.
        return this == obj || ((obj instanceof RelationFetchFrequencyConfig) && this.fullUpdateFreq == ((RelationFetchFrequencyConfig) obj).fullUpdateFreq && this.coldUpDiffUpdateFreq == ((RelationFetchFrequencyConfig) obj).coldUpDiffUpdateFreq && this.wsDiffUpdateFreq == ((RelationFetchFrequencyConfig) obj).wsDiffUpdateFreq && this.fontDiffFreq == ((RelationFetchFrequencyConfig) obj).fontDiffFreq);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10845);
        // Combines the four Long hashes with multiplier 31 in constructor order, so configs that
        // equals treats as equal get the same hash.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((((Long.hashCode(this.fullUpdateFreq) * 31) + Long.hashCode(this.coldUpDiffUpdateFreq)) * 31) + Long.hashCode(this.wsDiffUpdateFreq)) * 31) + Long.hashCode(this.fontDiffFreq);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10848);
        return proxy.isSupported ? (String) proxy.result : "RelationFetchFrequencyConfig(fullUpdateFreq=" + this.fullUpdateFreq + ", coldUpDiffUpdateFreq=" + this.coldUpDiffUpdateFreq + ", wsDiffUpdateFreq=" + this.wsDiffUpdateFreq + ", fontDiffFreq=" + this.fontDiffFreq + ")";
    }
}
