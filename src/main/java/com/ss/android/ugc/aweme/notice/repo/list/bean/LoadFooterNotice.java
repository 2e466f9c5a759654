package com.ss.android.ugc.aweme.notice.repo.list.bean;

/**
 * The footer row of the interactive notice list: type 0 follows the notices and shows their
 * loading state, type 2 stands alone in a list that came back empty.
 */
public class LoadFooterNotice extends BaseNotice {
    /**
     * What the footer shows: 0, 1 or 2, one of the footer's three views.
     */
    public int state;

    public LoadFooterNotice(int type) {
        this.type = type;
    }
}
