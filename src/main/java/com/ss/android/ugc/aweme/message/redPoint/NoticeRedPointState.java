/*
 * Holds the red point state for one tab. Both sets start as separate copies of the extra info's
 * types, so later edits to typeSet leave initialTypeSet as the original snapshot; a null info or
 * null type list leaves both sets empty.
 */
package com.ss.android.ugc.aweme.message.redPoint;

import com.ss.android.ugc.aweme.notice.api.bean.NoticeExtraInfo;

import java.util.HashSet;
import java.util.Set;

public class NoticeRedPointState {
    public final Set<String> initialTypeSet = new HashSet();
    public final int tabType;
    public final Set<String> typeSet = new HashSet();

    public NoticeRedPointState(int tabType, NoticeExtraInfo noticeExtraInfo) {
        this.tabType = tabType;
        if (noticeExtraInfo != null && noticeExtraInfo.types != null) {
            this.typeSet.addAll(noticeExtraInfo.types);
            this.initialTypeSet.addAll(noticeExtraInfo.types);
        }
    }
}
