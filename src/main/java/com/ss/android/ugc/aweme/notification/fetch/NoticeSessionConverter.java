package com.ss.android.ugc.aweme.notification.fetch;

import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralNoticeStruct2;
import com.ss.android.ugc.aweme.notification.interactive.session.FansSessionItem;
import com.ss.android.ugc.aweme.notification.interactive.session.NoticeSessionHelper;
import com.ss.android.ugc.aweme.notification.session.NoticeSessionManager;

import kotlin.Pair;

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

    /**
     * The session that shows the newest notice of a session type in the message list: its text
     * taken from the notice, put in the list. Null without a notice.
     */
    public static SessionRequest transformNoticeToSession(BaseNotice notice, int sessionType) {
        if (notice == null) {
            return null;
        }
        FansSessionItem session = new FansSessionItem(sessionType, notice);
        NoticeSessionHelper.fillNoticeText(sessionType, session, notice);
        NoticeSessionManager.addMessage(session);
        return session;
    }

    /**
     * The primary code's unread count as its session in the message list shows it (the session's
     * priority carries it), with that session; without the session, the stored count and null.
     */
    public static Pair<Integer, SessionRequest> getNoticeCountState() {
        int code = NoticeCodes.getPrimaryCode();
        SessionRequest session = NoticeSessionManager.findMessage(NoticeSessionHelper.getSessionKey(code));
        int count = session != null ? session.priority : NoticeCountManager.getUnreadCounts(code);
        return new Pair<>(count, session);
    }
}
