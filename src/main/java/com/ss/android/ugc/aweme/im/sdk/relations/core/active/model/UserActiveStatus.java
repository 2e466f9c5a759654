/*
 * Immutable pair holding a user's last active time and the time that value was fetched. Equality
 * is by value over both fields, and hashCode agrees with equals, so instances work as map keys or
 * set members. The code sets no unit for either long.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UserActiveStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long lastActiveTime;
    public final long lastFetchTime;

    public UserActiveStatus(long lastActiveTime, long lastFetchTime) {
        this.lastActiveTime = lastActiveTime;
        this.lastFetchTime = lastFetchTime;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise other must be a UserActiveStatus
        // (null fails instanceof) and both longs must match exactly.
        if (this != other) {
            if (other instanceof UserActiveStatus) {
                UserActiveStatus userActiveStatus = (UserActiveStatus) other;
                if (this.lastActiveTime == userActiveStatus.lastActiveTime) {
                    if (this.lastFetchTime == userActiveStatus.lastFetchTime) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27013);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: times 1 and 2 give Long.hashCode(1)*31 + Long.hashCode(2) = 31 + 2 = 33.
        // Swapping them gives 2*31 + 1 = 63, so field order matters.
        return (Long.hashCode(this.lastActiveTime) * 31) + Long.hashCode(this.lastFetchTime);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27014);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // The output looks like "UserActiveStatus(lastActiveTime=1, lastFetchTime=2)".
        sb.append("UserActiveStatus(lastActiveTime=");
        sb.append(this.lastActiveTime);
        sb.append(", lastFetchTime=");
        sb.append(this.lastFetchTime);
        sb.append(")");
        return sb.toString();
    }
}
