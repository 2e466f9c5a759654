/*
 * Immutable set of six ints for a sort option, mapped to JSON by SerializedName keys, with value
 * equality, a 31-based hash and a readable toString. The no-argument constructor goes through the
 * mask constructor with every bit set. A default instance therefore holds switch 0, fetch interval
 * 0, insert position 4, insert count 2 and both day counts 3. hashCode and toString first offer a
 * patch result; equals does not.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SortOptConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson maps JSON keys through these names, so "switch" in the JSON fills switchValue.
     */
    @SerializedName("switch")
    public final int switchValue;
    @SerializedName("fetch_interval")
    public final int fetchInterval;
    @SerializedName("insert_position")
    public final int insertPosition;
    @SerializedName("insert_count")
    public final int insertCount;
    @SerializedName("last_n_days")
    public final int lastNDays;
    @SerializedName("last_m_days")
    public final int lastMDays;

    public SortOptConfig(int switchValue, int fetchInterval, int insertPosition, int insertCount, int nDays, int mDays) {
        this.switchValue = switchValue;
        this.fetchInterval = fetchInterval;
        this.insertPosition = insertPosition;
        this.insertCount = insertCount;
        this.lastNDays = nDays;
        this.lastMDays = mDays;
    }

    public SortOptConfig() {
        // Mask 63 is binary 111111, so all six defaults apply and the zeros passed here are
        // ignored.
        this(0, 0, 0, 0, 0, 0, 63, null);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once, and a null or another class fails the instanceof test and
        // returns false; otherwise all six fields must match.
        if (this != obj) {
            if (obj instanceof SortOptConfig) {
                SortOptConfig sortOptConfig = (SortOptConfig) obj;
                if (this.switchValue == sortOptConfig.switchValue && this.fetchInterval == sortOptConfig.fetchInterval) {
                    if (this.insertPosition == sortOptConfig.insertPosition) {
                        if (this.insertCount == sortOptConfig.insertCount) {
                            if (this.lastNDays == sortOptConfig.lastNDays) {
                                if (this.lastMDays == sortOptConfig.lastMDays) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10879);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Integer.hashCode is the value itself, so the defaults 0, 0, 4, 2, 3, 3 fold to 4, then
        // 126, 3909 and 121182. Large fields wrap around in int arithmetic.
        return (((((((((Integer.valueOf(this.switchValue).hashCode() * 31) + Integer.valueOf(this.fetchInterval).hashCode()) * 31) + Integer.valueOf(this.insertPosition).hashCode()) * 31) + Integer.valueOf(this.insertCount).hashCode()) * 31) + Integer.valueOf(this.lastNDays).hashCode()) * 31) + Integer.valueOf(this.lastMDays).hashCode();
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10882);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder("SortOptConfig(switch=");
        stringBuilder.append(this.switchValue);
        stringBuilder.append(", fetchInterval=");
        stringBuilder.append(this.fetchInterval);
        stringBuilder.append(", insertPosition=");
        stringBuilder.append(this.insertPosition);
        stringBuilder.append(", insertCount=");
        stringBuilder.append(this.insertCount);
        // The printed labels nDays and mDays differ from the JSON keys last_n_days and
        // last_m_days.
        stringBuilder.append(", nDays=");
        stringBuilder.append(this.lastNDays);
        stringBuilder.append(", mDays=");
        stringBuilder.append(this.lastMDays);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Bit i of mask set means the i-th argument takes its default value.
    public SortOptConfig(int switchValue, int fetchInterval, int insertPosition, int insertCount, int lastNDays, int lastMDays, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 replaces only insertPosition with 4 and keeps the other five
        // arguments; the marker argument is not read.
        this((mask & 1) != 0 ? 0 : switchValue, (mask & 2) != 0 ? 0 : fetchInterval, (mask & 4) != 0 ? 4 : insertPosition, (mask & 8) != 0 ? 2 : insertCount, (mask & 16) != 0 ? 3 : lastNDays, (mask & 32) != 0 ? 3 : lastMDays);
    }
}
