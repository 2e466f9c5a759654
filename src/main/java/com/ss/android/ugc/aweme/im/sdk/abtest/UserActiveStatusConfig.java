/*
 * Holds four int timing values for user active status and maps each to a JSON key through Gson's
 * SerializedName. It also supplies value-style copy, equals, hashCode and toString. copy$default
 * lets a caller replace only some fields by passing a bit mask, then forwards to copy, which
 * builds a new instance. The fields are final, so changing any value means making a new object.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class UserActiveStatusConfig {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * JSON key "delay" fills activeDelay, and "group_delay" below fills groupDelay. Renaming a
     * field leaves parsing unchanged, while editing a key changes which JSON value the field
     * reads.
     */
    @SerializedName("delay")
    public final int activeDelay;
    @SerializedName("group_delay")
    public final int groupDelay;
    /**
     * The naming is crossed: "im_heartbeat" fills pullDuration, and "heartbeat" fills
     * reportDuration.
     */
    @SerializedName("im_heartbeat")
    public final int pullDuration;
    @SerializedName("heartbeat")
    public final int reportDuration;

    // Each bit set in mask takes the matching value from the given config instead of the argument.
    public static UserActiveStatusConfig copy$default(UserActiveStatusConfig userActiveStatusConfig, int activeDelay, int reportDuration, int pullDuration, int groupDelay, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userActiveStatusConfig, new Integer(activeDelay), new Integer(reportDuration), new Integer(pullDuration), new Integer(groupDelay), new Integer(mask), marker}, null, patchRedirect, true, 10905);
        if (result.isSupported) {
            return (UserActiveStatusConfig) result.result;
        }
        // For example, mask 5 (bits 1 and 4) keeps activeDelay and pullDuration from
        // userActiveStatusConfig and uses the reportDuration and groupDelay arguments. Mask 0 uses
        // all four arguments.
        if ((mask & 1) != 0) {
            activeDelay = userActiveStatusConfig.activeDelay;
        }
        if ((mask & 2) != 0) {
            reportDuration = userActiveStatusConfig.reportDuration;
        }
        if ((mask & 4) != 0) {
            pullDuration = userActiveStatusConfig.pullDuration;
        }
        if ((mask & 8) != 0) {
            groupDelay = userActiveStatusConfig.groupDelay;
        }
        return userActiveStatusConfig.copy(activeDelay, reportDuration, pullDuration, groupDelay);
    }

    public final UserActiveStatusConfig copy(int activeDelay, int reportDuration, int pullDuration, int groupDelay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(activeDelay), new Integer(reportDuration), new Integer(pullDuration), new Integer(groupDelay)}, this, patchRedirect, false, 10907);
        if (result.isSupported) {
            return (UserActiveStatusConfig) result.result;
        }
        // The constructor takes activeDelay, reportDuration, pullDuration, groupDelay, an order
        // that differs from the field declaration order. Keep arguments in this order.
        return new UserActiveStatusConfig(activeDelay, reportDuration, pullDuration, groupDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal to itself. Otherwise two configs are equal only when all
        // four ints match, the same four that hashCode combines.
        if (this != obj) {
            if (obj instanceof UserActiveStatusConfig) {
                UserActiveStatusConfig userActiveStatusConfig = (UserActiveStatusConfig) obj;
                if (this.activeDelay == userActiveStatusConfig.activeDelay && this.reportDuration == userActiveStatusConfig.reportDuration && this.pullDuration == userActiveStatusConfig.pullDuration && this.groupDelay == userActiveStatusConfig.groupDelay) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10904);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Combines the fields with multiplier 31 in constructor order. For the default (600, 180,
        // 300, 600) this gives ((600*31+180)*31+300)*31+600 = 18057480.
        return (((((Integer.hashCode(this.activeDelay) * 31) + Integer.hashCode(this.reportDuration)) * 31) + Integer.hashCode(this.pullDuration)) * 31) + Integer.hashCode(this.groupDelay);
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10906);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Fields print in constructor order, for example UserActiveStatusConfig(activeDelay=600,
        // reportDuration=180, pullDuration=300, groupDelay=600).
        return "UserActiveStatusConfig(activeDelay=" + this.activeDelay + ", reportDuration=" + this.reportDuration + ", pullDuration=" + this.pullDuration + ", groupDelay=" + this.groupDelay + ")";
    }

    public UserActiveStatusConfig(int activeDelay, int reportDuration, int pullDuration, int groupDelay) {
        this.activeDelay = activeDelay;
        this.reportDuration = reportDuration;
        this.pullDuration = pullDuration;
        this.groupDelay = groupDelay;
    }
}
