package com.ss.android.ugc.aweme.message.redPoint;

import com.ss.android.ugc.aweme.notice.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.NoticeRedPointProcessor;
import com.ss.android.ugc.aweme.notice.api.count.NoticeCountListener2;

import imsaas.com.ss.android.ugc.state.NoticeState;

/**
 * The red-point backend used while NoticeAbSwitch is off. It reads and writes the same per-type
 * counts as NoticeCountManager, and keeps the unread total of the types it has seen.
 */
public class RedPointManager2 {
    public static volatile RedPointManager2 instance;

    public static RedPointManager2 getInstance() {
        if (instance == null) {
            synchronized (RedPointManager2.class) {
                if (instance == null) {
                    instance = new RedPointManager2();
                }
            }
        }
        return instance;
    }

    public int getCount(int type) {
        return NoticeCountManager.INSTANCE.getCount(type);
    }

    public int getStoredCount(int type) {
        return NoticeCountManager.INSTANCE.getStoredCount(type);
    }

    public int sumUnread(int[] types) {
        return NoticeCountManager.INSTANCE.sumUnread(types);
    }

    /**
     * The unread count of every red-pointed group shown as showType.
     */
    public int getCountByType(int showType) {
        return NoticeRedPointProcessor.INSTANCE.clearRedPoints(showType, null);
    }

    /**
     * The unread count over every group that has a red point.
     */
    public int getUnreadCount() {
        int sum = 0;
        for (Integer group : NoticeRedPointProcessor.redPoints.keySet()) {
            sum += getCount(group);
        }
        return sum;
    }

    public void clear(int type) {
        NoticeCountManager.INSTANCE.clearCount(type);
    }

    public void clearCount(int type) {
        NoticeCountManager.INSTANCE.clearCount(type);
    }

    public void notifyNoticeChanged(int type, int count) {
        NoticeCountManager.INSTANCE.notifyNoticeChanged(type, count);
    }

    public void registerCallback(int type, NoticeCountListener2 listener) {
        NoticeCountManager.INSTANCE.registerCallback(type, listener);
    }

    public void loadNoticeCount(NoticeState state, boolean fromCache, int source) {
        NoticeCountManager.INSTANCE.loadNoticeCount(fromCache, source, state);
    }
}
