/*
 * Keeps at most one auto-retry record, an AutoRetryInfo keyed by creation id, and lets callers
 * look it up, create it or clear it by id. getOrCreate replaces any record held for a different
 * id, so asking for a second id discards the first. Every replacement, including a clear, goes
 * through replaceRecord, which logs the old and new values. Each method first lets PatchProxy
 * answer the call and returns that result when it is supported.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AutoRetryRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single held record; null when nothing is tracked or after a clear.
     */
    public AutoRetryInfo record;

    private final void replaceRecord(AutoRetryInfo autoRetryInfo) {
        if (PatchProxy.proxy(new Object[]{autoRetryInfo}, this, changeQuickRedirect, false, 63810).isSupported) {
            return;
        }
        PublishCacheManager.INSTANCE.logAutoRetry("AutoRetryRecord from:" + this.record + " to:" + autoRetryInfo);
        this.record = autoRetryInfo;
    }

    /**
     * A null creationId clears the record whatever it holds; otherwise it is cleared only when its
     * id equals creationId, so clearing "a" while "b" is held does nothing.
     */
    public final void clearIfMatch(String creationId) {
        if (PatchProxy.proxy(new Object[]{creationId}, this, changeQuickRedirect, false, 63809).isSupported) {
            return;
        }
        if (creationId != null) {
            AutoRetryInfo autoRetryInfo = this.record;
            if (!Intrinsics.areEqual(autoRetryInfo != null ? autoRetryInfo.getCreationId() : null, (Object) creationId)) {
                return;
            }
        }
        replaceRecord(null);
    }

    /**
     * A matching id returns the held record untouched. Otherwise a new record replaces it, built
     * from the service name as user id, a count of 0, the current wall-clock time and two false
     * flags. With a null creationId and no record held, null equals null and null is returned
     * instead of a new record.
     */
    public final AutoRetryInfo getOrCreate(String creationId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationId}, this, changeQuickRedirect, false, 63808);
        if (proxy.isSupported) {
            return (AutoRetryInfo) proxy.result;
        }
        AutoRetryInfo autoRetryInfo = this.record;
        if (Intrinsics.areEqual(autoRetryInfo != null ? autoRetryInfo.getCreationId() : null, (Object) creationId)) {
            return this.record;
        }
        String userId = PublishHolder.getPublishService().getAbilityService().getName();
        AutoRetryInfo created = new AutoRetryInfo(creationId, userId, 0, System.currentTimeMillis(), false, false);
        setRecord(created);
        return created;
    }

    /**
     * A null id returns whatever is held, possibly null; a differing id returns null and leaves
     * the record in place.
     */
    public final AutoRetryInfo find(String creationId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationId}, this, changeQuickRedirect, false, 63807);
        if (proxy.isSupported) {
            return (AutoRetryInfo) proxy.result;
        }
        if (creationId == null) {
            return this.record;
        }
        AutoRetryInfo autoRetryInfo = this.record;
        if (Intrinsics.areEqual(autoRetryInfo != null ? autoRetryInfo.getCreationId() : null, (Object) creationId)) {
            return this.record;
        }
        return null;
    }

    public final void setRecord(AutoRetryInfo autoRetryInfo) {
        if (PatchProxy.proxy(new Object[]{autoRetryInfo}, this, changeQuickRedirect, false, 63811).isSupported) {
            return;
        }
        replaceRecord(autoRetryInfo);
    }
}
