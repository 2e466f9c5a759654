/*
 * Tracks unread notice counts per type on OPPO and vivo devices and derives a badge total from
 * them. Counts arrive either as a whole SparseArray or one type at a time. Either path stores
 * them, sums only the types listed in types, and passes the total to refreshBadgeCount, which may
 * report a badge show event. The shared instance comes from getInstance, and each method lets a
 * supported PatchProxy result replace its body.
 */
package com.ss.android.ugc.aweme.message.redPoint;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleObserver;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.notice.api.listener.NoticeCountListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class OvRedPointManager implements LifecycleObserver, NoticeCountListener {
    public static ChangeQuickRedirect quickRedirect = null;
    public static volatile OvRedPointManager instance;
    public Application application;
    public AtomicBoolean isRequesting = new AtomicBoolean(false);
    /**
     * The brand checks run once per instance and ignore case. They gate both count setters and the
     * badge refresh.
     */
    public boolean isOppo = "oppo".equalsIgnoreCase(Build.BRAND);
    public boolean isVivo = "vivo".equalsIgnoreCase(Build.BRAND);
    public boolean isOppoOrVivo = isOppo || isVivo;
    public int lastBadgeCount = 0;
    public long lastRequestTime = 0;
    public volatile int requestState = -1;
    public Handler mHandler;
    public int[] types;
    public SparseArray<Integer> unreadCounts = new SparseArray<>();

    /**
     * Uses double-checked locking; because instance is volatile, a thread that sees it as non-null
     * also sees it fully constructed.
     */
    public static OvRedPointManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 32508);
        if (proxy.isSupported) {
            return (OvRedPointManager) proxy.result;
        }
        if (instance == null) {
            synchronized (OvRedPointManager.class) {
                if (instance == null) {
                    instance = new OvRedPointManager();
                }
            }
        }
        return instance;
    }

    public int getTotalUnreadCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32512);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Types missing from unreadCounts add 0. With types {1, 2} and counts {1: 3, 5: 9} the
        // total is 3, and a null types array gives 0.
        int i2 = 0;
        if (this.types == null) {
            return 0;
        }
        if (this.unreadCounts == null) {
            return 0;
        }
        for (int i3 : this.types) {
            i2 += this.unreadCounts.get(i3, 0).intValue();
        }
        return i2;
    }

    public void refreshBadgeCount(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 32506).isSupported && AccountServices.getUserService().isLogin() && this.isOppoOrVivo && this.application != null && this.mHandler != null) {
            // Skipped while requestState is 0 and a request time has been recorded; the event is
            // sent only for a positive count.
            if (!(this.requestState == 0 && this.lastRequestTime != 0)) {
                if (i > 0) {
                    EventReporter.onEvent("red_badge_show", EventParamsBuilder.newBuilder().appendParam("show_type", "request_message").appendParam("red_badge_num", i).params);
                }
                String message = "将icon红点数量设置为：" + i;
            }
        }
    }

    public void setUnreadCounts(SparseArray<Integer> sparseArray) {
        if (!PatchProxy.proxy(new Object[]{sparseArray}, this, quickRedirect, false, 32513).isSupported && this.isOppoOrVivo) {
            // The clone is a separate array, so later changes by the caller do not alter the
            // stored counts.
            this.unreadCounts = sparseArray.clone();
            refreshBadgeCount(getTotalUnreadCount());
        }
    }

    public void setUnreadCount(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 32509).isSupported && this.unreadCounts != null && this.isOppoOrVivo) {
            // append replaces any stored count for the same type, so the total always reflects the
            // latest value for each type.
            this.unreadCounts.append(i, i2);
            int totalUnreadCount = getTotalUnreadCount();
            String message = "setNoticeUnReadCount：type：" + i + " count：" + i2 + " 原来的数目是：" + this.lastBadgeCount + " 新的数目是：" + totalUnreadCount;
            // With lastBadgeCount at 120, a new total of 150 returns early and keeps 120; a later
            // total of 80 then triggers a refresh and becomes the new lastBadgeCount.
            if (totalUnreadCount != this.lastBadgeCount) {
                // Both old and new counts are at least 100, so the badge needs no update.
                if (totalUnreadCount >= 100 && this.lastBadgeCount >= 100) {
                    return;
                }
                refreshBadgeCount(totalUnreadCount);
                this.lastBadgeCount = totalUnreadCount;
            }
        }
    }
}
