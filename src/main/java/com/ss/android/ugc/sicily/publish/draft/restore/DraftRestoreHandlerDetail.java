/*
 * Mutable record of one restore handler's run: its pending ids, priority, status, toast text,
 * start and end times, restore code and error message. Identity is the handler name alone. equals
 * and hashCode compare only handlerName, so two details with the same name are equal whatever
 * their other fields hold, and toString prints only the name.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class DraftRestoreHandlerDetail {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String handlerName;
    public List<String> pendingIds;
    public Integer priority;
    public Integer status;
    public String toastText;
    public Long startTime;
    public Long endTime;
    public Integer restoreCode;
    public String errorMsg;

    public DraftRestoreHandlerDetail(String handlerName) {
        this.handlerName = handlerName;
        // pendingIds starts as an empty ArrayList, and every other field except handlerName starts
        // null.
        this.pendingIds = new ArrayList<>();
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55734);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            return (obj instanceof DraftRestoreHandlerDetail) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.handlerName, (Object) ((DraftRestoreHandlerDetail) obj).handlerName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55732);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        String str = this.handlerName;
        // A null name hashes to 0, which agrees with equals treating two null names as equal.
        // Because handlerName is final, changing any other field never changes the hash of a
        // detail held in a hashed collection.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55737);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "DraftRestoreHandlerDetail(handlerName=" + this.handlerName + ")";
    }
}
