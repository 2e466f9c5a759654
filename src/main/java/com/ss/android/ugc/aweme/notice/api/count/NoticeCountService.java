/*
 * Declares the contract only: reads and writes of one type's count, reads and clears over several
 * types at once, a listener per type, and badge observation bound to a LifecycleOwner.
 */
package com.ss.android.ugc.aweme.notice.api.count;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.notice.api.bean.NoticeBadge;

import imsaas.com.ss.android.ugc.state.NoticeState;

/**
 * Keeps the unread count of each notice type, as NoticeCountManager reads and changes it.
 */
public interface NoticeCountService {
    int getCount(int type);

    void clear(int type);

    int getNoticeCount(int type);

    /**
     * Varargs, so a call naming no types passes an empty array, not null.
     */
    void clearCounts(int... types);

    int getCounts(int[] types);

    int getCountFor(int type, int[] types);

    void setCount(int type, int count);

    void setCallback(int type, NoticeCountListener2 listener);

    void observe(LifecycleOwner owner, Observer<NoticeBadge> observer, int type);

    void updateState(NoticeState state, boolean flag, int type);
}
