/*
 * Holds one digg-list page request: owner id, the minTime to maxTime window, page size and type.
 * fetchNotices passes these fields one by one to sicilyV1NoticeDiggList.
 */
package com.ss.android.ugc.sicily.message.repository;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DiggListRequest {
    public int count;
    public long maxTime;
    public long minTime;
    public long ownerId;
    public Integer type;

    public DiggListRequest(long ownerId, long maxTime, int count, long minTime, Integer type) {
        this.ownerId = ownerId;
        this.maxTime = maxTime;
        this.count = count;
        this.minTime = minTime;
        this.type = type;
    }

    // Bits 8 and 16 of the mask select the defaults for minTime and type.
    public DiggListRequest(long ownerId, long maxTime, int count, long minTime, Integer type, int mask, DefaultConstructorMarker marker) {
        // buildRequest passes mask 24, which is 8 | 16. So minTime becomes 0L and its null type
        // becomes Integer 0 before the main constructor runs.
        this(ownerId, maxTime, count, (mask & 8) != 0 ? 0L : minTime, (mask & 16) != 0 ? Integer.valueOf(0) : type);
    }
}
