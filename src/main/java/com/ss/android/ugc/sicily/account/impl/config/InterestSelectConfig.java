/*
 * Interest-selection settings parsed by Gson under fetch_count and max_select_count: how many
 * interests to fetch and the most that may be selected. The mask constructor replaces each field
 * whose bit is set with 30 or 10. The no-argument constructor sets both bits, so a default
 * instance holds 30 and 10.
 */
package com.ss.android.ugc.sicily.account.impl.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InterestSelectConfig {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 拉取个数
     */
    @SerializedName("fetch_count")
    public final int fetchCount;

    /**
     * 最多选择个数
     */
    @SerializedName("max_select_count")
    public final int maxSelectCount;

    public InterestSelectConfig(int fetchCount, int maxSelectCount) {
        this.fetchCount = fetchCount;
        this.maxSelectCount = maxSelectCount;
    }

    // mask 中对应位被置位时使用默认值
    public InterestSelectConfig(int fetchCount, int maxSelectCount, int mask, DefaultConstructorMarker marker) {
        // For example, (5, 7, mask 1) gives (30, 7) and mask 2 gives (5, 10); the marker is
        // ignored.
        this(
                ((mask & 1) != 0 ? 30 : fetchCount),
                (mask & 2) != 0 ? 10 : maxSelectCount
        );
    }

    public InterestSelectConfig() {
        this(0, 0, 3, null);
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true at once; otherwise the object must be another InterestSelectConfig
        // with both fields equal, so null yields false.
        if (this != object) {
            return object instanceof InterestSelectConfig &&
                    fetchCount == ((InterestSelectConfig) object).fetchCount &&
                    maxSelectCount == ((InterestSelectConfig) object).maxSelectCount;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45775);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Integer.hashCode is the value itself, so (30, 10) hashes to 30 * 31 + 10 = 940.
        return (Integer.valueOf(fetchCount).hashCode() * 31) + Integer.valueOf(maxSelectCount).hashCode();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45777);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "InterestSelectConfig(" +
                "fetchCount=" + fetchCount + ", maxCount=" + maxSelectCount + ')';
    }
}
