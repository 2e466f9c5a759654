package com.ss.android.ugc.aweme.notification.fetch;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;

/**
 * Turns notices into what the notice sessions show.
 */
public final class NoticeSessionConverter {
    public static final NoticeSessionConverter INSTANCE = new NoticeSessionConverter();

    private NoticeSessionConverter() {
    }

    /**
     * The text a general notice shows in its session: its content, else its title, else "".
     */
    public final String getDisplayText(GeneralNoticeStruct2 struct) {
        if (struct.content != null && struct.content.length() > 0) {
            return struct.content;
        }
        return struct.title != null ? struct.title : "";
    }
}
