/*
 * Provides display limits, a maximum show count and a minimum day interval, read from the
 * experiment client under the ShowLimitConfigHolder class on every call to getShowLimit, with no
 * caching. A null result or an exception falls back to defaultShowLimit, which is three shows and
 * three days.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;
import com.google.gson.annotations.SerializedName;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShowLimitConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShowLimitConfigHolder INSTANCE = new ShowLimitConfigHolder();
    @ExperimentGroup(isDefault = true)
    public static final ShowLimitConfig defaultShowLimit = new ShowLimitConfig(3, 3);

    public static final class ShowLimitConfig {
        @SerializedName("min_day_interval")
        public int minDayInterval;
        @SerializedName("max_show_count")
        public int maxShowCount;

        public ShowLimitConfig() {
            this(0, 0, 3, null);
        }

        public ShowLimitConfig(int maxShowCount, int minDayInterval) {
            this.maxShowCount = maxShowCount;
            this.minDayInterval = minDayInterval;
        }

        /**
         * Mask bit 1 replaces maxShowCount with 3, and mask bit 2 replaces minDayInterval with 3.
         * The no-arg constructor passes mask 3, which gives 3 and 3.
         */
        public ShowLimitConfig(int maxShowCount, int minDayInterval, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 3 : maxShowCount, (mask & 2) != 0 ? 3 : minDayInterval);
        }
    }

    public final ShowLimitConfig getShowLimit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10571);
        if (proxy.isSupported) {
            return (ShowLimitConfig) proxy.result;
        }
        ShowLimitConfig showLimitConfig;
        try {
            showLimitConfig = (ShowLimitConfig) AbTestClient.getInstance().getConfigValue(ShowLimitConfigHolder.class);
            if (showLimitConfig != null) {
                // Only the day interval gets this default, and it is written into the returned
                // object; a maxShowCount of 0 is passed through unchanged.
                if (showLimitConfig.minDayInterval == 0) {
                    showLimitConfig.minDayInterval = 3;
                }
                if (showLimitConfig != null) {
                    return showLimitConfig;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultShowLimit;
    }
}
