package com.ss.android.ugc.aweme.notice.api.count;

import com.ss.android.ugc.aweme.notice.api.listener.NoticeCountListener;

/**
 * Registered for one notice type through NoticeCountManager.addCountListener, to follow its count.
 */
public interface NoticeCountListener2 extends NoticeCountListener {
}
