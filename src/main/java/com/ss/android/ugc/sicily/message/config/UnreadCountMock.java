/*
 * Turns the integer config message_unread_count_mock into one of five fixed UnreadCounts presets.
 * Each preset expands into a two-entry NoticeCountStruct list. The presets are built once in the
 * static initializer, while getMockCounts reads the config on every call, so a changed value shows
 * on the next call.
 */
package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeCountStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class UnreadCountMock {
    public static final UnreadCountMock INSTANCE = new UnreadCountMock();
    public static final UnreadCounts EMPTY;
    public static final UnreadCounts WITH_COMMENTS_30;
    public static final UnreadCounts WITH_COMMENTS_3;
    public static final UnreadCounts WITH_LIKES_1_COMMENTS_30;
    public static final UnreadCounts WITH_LIKES_3;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    public static final class UnreadCounts {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int firstUnread;
        public final int secondUnread;

        public UnreadCounts(int firstUnread, int secondUnread) {
            this.firstUnread = firstUnread;
            this.secondUnread = secondUnread;
        }

        /**
         * firstUnread counts at most 1, while secondUnread counts in full. For example, (1, 30)
         * gives 1 + 30 = 31, and (3, 0) gives 1.
         */
        public final int getVisibleCount() {
            return (this.firstUnread > 0 ? 1 : 0) + this.secondUnread;
        }

        public final List<NoticeCountStruct> getNoticeCounts() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53718);
            // Builds a fresh mutable list on each call: the entry with 84 carries firstUnread and
            // the entry with 650 carries secondUnread, with the remaining four fields null.
            return proxy.isSupported ? (List) proxy.result : CollectionsKt.mutableListOf(new NoticeCountStruct(84, this.firstUnread, null, null, null, null), new NoticeCountStruct(650, this.secondUnread, null, null, null, null));
        }
    }

    static {
        // Presets are fixed here and shared by every caller of getMockCounts.
        EMPTY = new UnreadCounts(0, 0);
        WITH_LIKES_3 = new UnreadCounts(3, 0);
        WITH_COMMENTS_3 = new UnreadCounts(0, 3);
        WITH_COMMENTS_30 = new UnreadCounts(0, 30);
        WITH_LIKES_1_COMMENTS_30 = new UnreadCounts(1, 30);
    }

    public final UnreadCounts getMockCounts() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53719);
        if (proxy.isSupported) {
            return (UnreadCounts) proxy.result;
        }
        int i = ConfigManager.getInstance().getInt(true, "message_unread_count_mock", 31744, 0);
        // 0 gives EMPTY, 1 gives WITH_LIKES_3, 2 gives WITH_COMMENTS_3, 3 gives WITH_COMMENTS_30,
        // and 4 gives WITH_LIKES_1_COMMENTS_30. Any other value, negative ones included, falls
        // back to EMPTY.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? EMPTY : WITH_LIKES_1_COMMENTS_30 : WITH_COMMENTS_30 : WITH_COMMENTS_3 : WITH_LIKES_3 : EMPTY;
    }
}
