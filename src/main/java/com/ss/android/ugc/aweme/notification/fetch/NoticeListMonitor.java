package com.ss.android.ugc.aweme.notification.fetch;

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

/**
 * Remembers the unread count last seen for each notice type and reports a list fetch of that type
 * that failed or came back empty while the count promised unread notices.
 */
public final class NoticeListMonitor {
    public final ConcurrentHashMap<Integer, Integer> countsByType = new ConcurrentHashMap<>();

    public final void recordCount(int type, int count) {
        countsByType.put(type, count);
    }

    public final void reportListMonitor(NoticeResponse response, int type, ExecutionException error) {
        Integer count = countsByType.get(type);
        if (count == null || count <= 0) {
            return;
        }
        String imprId = response != null && response.logPbBean != null && response.logPbBean.getImprId() != null
                ? response.logPbBean.getImprId() : "";
        if (error != null) {
            NoticeMonitor2.logEvent(new NoticeMonitor2.MonitorParams(String.valueOf(type), imprId, "list_api_fail"),
                    "notice_abnormal_monitor_user_feel", error.getCause());
        } else if (response == null || response.items == null || response.items.isEmpty()) {
            NoticeMonitor2.logEvent(new NoticeMonitor2.MonitorParams(String.valueOf(type), imprId, "count_unread_list_empty"),
                    "notice_abnormal_monitor_user_feel", null);
        }
    }
}
