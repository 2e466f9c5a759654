package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The unread count of one notice type between two dispatches: the count before, the count now and
 * where the latest value came from.
 */
public class NoticeCountChange {
    public String source;
    public final CountInfo count;

    public NoticeCountChange(String source, CountInfo count) {
        this.source = source;
        this.count = count;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final boolean hasChanged() {
        return this.count.lastCount != this.count.currentCount;
    }

    public static final class CountInfo {
        public int lastCount;
        public int currentCount;

        public CountInfo(int lastCount, int currentCount) {
            this.lastCount = lastCount;
            this.currentCount = currentCount;
        }

        public final void update(int currentCount) {
            this.currentCount = currentCount;
        }
    }
}
