package com.ss.android.ugc.aweme.notification.fetch;

import com.bytedance.common.utility.ListUtils;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetNetworkException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.base.api.error.server.ApiResponseException;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeList;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;

import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Monitor that checks notice counts against notice list responses and logs mismatches. Each method
 * runs its own body only when the hotfix proxy does not handle the call.
 */
@kotlin.Metadata
public final class NoticeMonitor2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeMonitor2 instance = new NoticeMonitor2();
    public static final NoticeListMonitor reporter;
    /**
     * Kotlin lazy: NoticeFeatureFlag is read once, on the first checkEnabled call, and that value
     * holds for the rest of the process.
     */
    public static final Lazy enabledLazy;
    /**
     * Keyed by notice type. cacheGroups writes it and reportMissingItems reads it back for the
     * same type.
     */
    public static final androidx.collection.LruCache<Integer, java.util.List<Integer>> groupsByType;

    @kotlin.Metadata
    public static final class EnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EnabledProvider INSTANCE = new EnabledProvider();

        @Override
        public Boolean invoke() {
            return Boolean.valueOf(invokeBoolean());
        }

        public final boolean invokeBoolean() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34987);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return NoticeFeatureFlag.isFeatureEnabled();
        }

        public EnabledProvider() {
            super(0);
        }
    }

    public NoticeMonitor2() {
    }

    /**
     * Unlike the other report methods, this one does not check checkEnabled, so it reports even
     * while monitoring is off.
     */
    public static void reportFailure(Throwable error) {
        if (!PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 34989).isSupported) {
            logEvent(new MonitorParams("multi_api_fail", "", "multi_api_fail"), "notice_abnormal_monitor_user_feel", error);
        }
    }

    public static boolean isMonitorEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34993);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return instance.checkEnabled();
    }

    public static void reportCounts(int type, int count) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(type), Integer.valueOf(count)}, null, changeQuickRedirect, true, 34997).isSupported && instance.checkEnabled()) {
            reporter.recordCount(type, count);
        }
    }

    public static void cacheGroups(NoticeList noticeList, int type) {
        if (!PatchProxy.proxy(new Object[]{noticeList, Integer.valueOf(type)}, null, changeQuickRedirect, true, 34991).isSupported && instance.checkEnabled()) {
            Iterable<NoticeCount> items;
            // A null list or null items leaves this type's entry untouched.
            if (!(noticeList == null || (items = noticeList.getItems()) == null)) {
                java.util.List<NoticeCount> visibleCounts = new java.util.ArrayList<>();
                for (NoticeCount count : items) {
                    // Only items with a nonzero show type and a positive count qualify. For counts
                    // 3, 0 and -1, only the first is kept.
                    if (count.getShowType() != 0) {
                        if (count.getCount() > 0) {
                            visibleCounts.add(count);
                        }
                    }
                }
                java.util.List<Integer> groups = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleCounts, 10));
                for (NoticeCount noticeCount : visibleCounts) {
                    groups.add(noticeCount.getGroup());
                }
                // Runs even when nothing qualified, so an empty group list can be stored for the
                // type.
                groupsByType.put(Integer.valueOf(type), groups);
            }
        }
    }

    public static void reportResponse(NoticeListResponse noticeListResponse, int type) {
        if (!PatchProxy.proxy(new Object[]{noticeListResponse, Integer.valueOf(type)}, null, changeQuickRedirect, true, 34990).isSupported && instance.checkEnabled()) {
            if (noticeListResponse != null) {
                LogPbBean logPb = noticeListResponse.logPb;
                // Must stay inside the null check, because reportMissingItems reads the response's
                // fields without checking it for null.
                reportMissingItems(logPb, type, noticeListResponse);
                java.util.List<NoticeListStruct> list = noticeListResponse.noticeLists;
                if (list != null) {
                    for (NoticeListStruct noticeListStruct : list) {
                        // Skips empty and null lists. Only the first notice of each group is
                        // compared with the unread count.
                        if (noticeListStruct.noticeList != null && noticeListStruct.noticeList.size() == 0) {
                            continue;
                        }
                        if (noticeListStruct.noticeList != null) {
                            BaseNotice baseNotice = (BaseNotice) noticeListStruct.noticeList.get(0);
                            if (baseNotice != null) {
                                reportNotice(baseNotice, noticeListStruct.group, logPb);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares one group's first notice with its unread count. A null notice with unread > 0 is a
     * user-felt "multi_api_empy". A read notice with unread > 0, or an unread notice with unread
     * == 0, is logged as unfelt. Any other case logs nothing.
     */
    public static void reportNotice(BaseNotice baseNotice, int group, LogPbBean logPbBean) {
        if (!PatchProxy.proxy(new Object[]{baseNotice, Integer.valueOf(group), logPbBean}, null, changeQuickRedirect, true, 34995).isSupported && instance.checkEnabled()) {
            int unreadCounts = NoticeCountManager.getUnreadCounts(new int[]{group});
            String imprId;
            if (logPbBean == null || (imprId = logPbBean.getImprId()) == null) {
                imprId = "";
            }
            String status = "";
            String eventName = "notice_abnormal_monitor_user_unfeel";
            if (baseNotice == null && unreadCounts > 0) {
                status = "multi_api_empy";
                eventName = "notice_abnormal_monitor_user_feel";
            } else if (baseNotice != null && baseNotice.hasRead && unreadCounts > 0) {
                status = "count_unread_multi_read";
            } else if (baseNotice != null && !baseNotice.hasRead && unreadCounts == 0) {
                status = "count_read_multi_uread";
            } else {
                eventName = "";
            }
            // An empty status means the count and the list agree.
            if (status.length() != 0) {
                logEvent(new MonitorParams(String.valueOf(group), imprId, status), eventName, null);
            }
        }
    }

    /**
     * Type -1 skips the check. For any other type, noticeListResponse must be non-null.
     */
    public static void reportMissingItems(LogPbBean logPbBean, int type, NoticeListResponse noticeListResponse) {
        if (!PatchProxy.proxy(new Object[]{logPbBean, Integer.valueOf(type), noticeListResponse}, null, changeQuickRedirect, true, 34996).isSupported && instance.checkEnabled() && type != -1) {
            List<NoticeListStruct> noticeLists = noticeListResponse.noticeLists;
            // Computed before the groups are collected. It picks "multi_api_empy" for a null or
            // empty list, and "count_unread_not_find_item" otherwise.
            boolean isEmpty = ListUtils.isEmpty(noticeLists);
            List groups;
            if (noticeLists != null) {
                java.util.List responseGroups = new java.util.ArrayList();
                for (NoticeListStruct next : noticeLists) {
                    responseGroups.add(Integer.valueOf(next.group));
                }
                groups = responseGroups;
            } else {
                groups = CollectionsKt.emptyList();
            }
            java.util.List<Integer> cachedGroups = groupsByType.get(Integer.valueOf(type));
            // With no cached groups for this type there is nothing to compare, so nothing is
            // reported.
            if (cachedGroups != null) {
                String imprId = logPbBean != null ? logPbBean.getImprId() : null;
                if (imprId == null) {
                    imprId = "";
                }
                // Logs only when this result is non-empty. The group field then carries the whole
                // cached list as text, e.g. "[1, 3]".
                if (CollectionsKt.subtract((Iterable) cachedGroups, (Iterable) groups).isEmpty()) {
                    return;
                }
                logEvent(new MonitorParams(cachedGroups.toString(), imprId, isEmpty ? "multi_api_empy" : "count_unread_not_find_item"), "notice_abnormal_monitor_user_feel", null);
            }
        }
    }

    public static void reportFetchError(NoticeResponse noticeResponse, int type, ExecutionException executionException) {
        if (!PatchProxy.proxy(new Object[]{noticeResponse, Integer.valueOf(type), executionException}, null, changeQuickRedirect, true, 34992).isSupported && instance.checkEnabled()) {
            reporter.reportListMonitor(noticeResponse, type, executionException);
        }
    }

    public static void logEvent(MonitorParams params, String eventName, Throwable error) {
        if (!PatchProxy.proxy(new Object[]{params, eventName, error}, null, changeQuickRedirect, true, 34988).isSupported) {
            // Checks the error type but reports nothing.
            if (error != null && !(error instanceof HttpResponseException) && !(error instanceof ApiCallback)
                    && !(error instanceof ApiResponseException) && error instanceof CronetNetworkException) {
            }
            if (error != null) {
                error.getClass();
            }
        }
    }

    static {
        Lazy lazy;
        androidx.collection.LruCache<Integer, java.util.List<Integer>> cache;
        lazy = LazyKt.lazy(EnabledProvider.INSTANCE);
        enabledLazy = lazy;
        cache = new androidx.collection.LruCache<>(5);
        groupsByType = cache;
        NoticeListMonitor noticeListMonitor = new NoticeListMonitor();
        reporter = noticeListMonitor;
    }

    /**
     * Every enabled check goes through here. After the first call it returns the lazily cached
     * flag.
     */
    private boolean checkEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34994);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }

    @kotlin.Metadata
    public static final class MonitorParams {
        public final String group;
        public final String imprId;
        public final String status;

        public MonitorParams(String group, String imprId, String status) {
            this.group = group;
            this.imprId = imprId;
            this.status = status;
        }
    }
}
