/*
 * One page of ConversationApplyInfo results, with the cursor and hasMore flag for paging; the
 * constructor stores the given list reference directly.
 */
package com.bytedance.im.sugar.model;

import com.bytedance.im.core.proto.ConversationApplyInfo;

import java.util.List;

public class ApplyInfoList {

    public List<ConversationApplyInfo> applyInfos;

    public long cursor;

    public boolean hasMore;

    public ApplyInfoList(long cursor, List<ConversationApplyInfo> infoLits, boolean hasMore) {
        this.cursor = cursor;
        this.applyInfos = infoLits;
        this.hasMore = hasMore;
    }

}
