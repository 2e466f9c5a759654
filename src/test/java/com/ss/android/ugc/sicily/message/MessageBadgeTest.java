/*
 * Checks how notice counts become the message badge. It first waits for the app start's init to
 * mark the count manager initialized. It then feeds the manager three lists of counts and, after
 * each, reads the service's unread text and dot. Each read takes the first value the stream gives,
 * so it sees the state the last update left.
 */
package com.ss.android.ugc.sicily.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.ugc.sicily.gateway.sicily.BadgeType;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeCountStruct;
import com.ss.android.ugc.sicily.message.api.IMessageService;
import com.ss.android.ugc.sicily.message.config2.NoticeCountManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The message badge: the app's start runs the message init task; the notice counts it is given
 * show as a number (at most "99+") or, with only yellow-point notices, as a dot.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {
    /**
     * blockingFirst waits for the stream's first value, so each read relies on the stream giving
     * its current value at once; a stream that gave none would block the test.
     */
    private static String unread(IMessageService service) {
        return service.observeMessageUnread().blockingFirst();
    }

    @Test
    public void noticeCountsShowAsNumberOrDot() throws Exception {
        // Frames stop running on their own; only the idleFor calls below move the main looper
        // forward.
        ShadowChoreographer.setPaused(true);
        // Waits up to 50 rounds of 100 ms real sleep plus 100 ms of main-looper time, about five
        // seconds, because the init may finish on another thread and post back to the main thread.
        for (int i = 0; i < 50 && !NoticeCountManager.INSTANCE.initialized; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(NoticeCountManager.INSTANCE.initialized);
        IMessageService service = IMessageService.Companion.getService();

        NoticeCountManager.INSTANCE.updateCount(List.of(new NoticeCountStruct(1, 3, BadgeType.Number, null, null, null),
                new NoticeCountStruct(2, 1, BadgeType.YellowPoint, null, null, null), new NoticeCountStruct(3, 5, BadgeType.None, null, null, null)));
        // Only the Number entry's 3 shows. The yellow-point 1 and the None 5 add nothing to the
        // text, and while a number shows there is no dot.
        assertEquals("3", unread(service));
        assertEquals(false, service.observeMessageDot().blockingFirst());

        NoticeCountManager.INSTANCE.updateCount(List.of(new NoticeCountStruct(2, 2, BadgeType.YellowPoint, null, null, null)));
        // With only a yellow-point count the text is empty and the dot carries the badge.
        assertEquals("", unread(service));
        assertEquals(true, service.observeMessageDot().blockingFirst());

        NoticeCountManager.INSTANCE.updateCount(List.of(new NoticeCountStruct(1, 120, BadgeType.Number, null, null, null)));
        // 120 is above 99, so the text caps at 99+ while the total below keeps the raw 120.
        assertEquals("99+", unread(service));
        assertEquals(120, NoticeCountManager.INSTANCE.getUnreadTotal());
    }
}
