package com.ss.android.ugc.aweme.notice.api.count;

/**
 * Registered for one notice type through NoticeCountManager.addCountListener, to follow its count.
 */
public interface NoticeCountListener2 {
}
