package com.ss.android.ugc.aweme.notice.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Red dots: a notice group's unread count, once counts arrive, is what its session and the tab
 * total read; marking the group read clears it and leaves the others.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCountManagerTest {
    @Test
    public void unreadCountsAddUpAndClearWhenRead() {
        NoticeCountManager.setCount(1001, 3);
        NoticeCountManager.setCount(1002, 2);
        assertEquals(3, NoticeCountManager.getUnreadCount(1001));
        assertEquals(5, NoticeCountManager.getUnreadCounts(1001, 1002));
        NoticeCountManager.markNoticesRead(1001);
        assertEquals(0, NoticeCountManager.getUnreadCount(1001));
        assertEquals(2, NoticeCountManager.getUnreadCounts(1001, 1002));
    }
}
