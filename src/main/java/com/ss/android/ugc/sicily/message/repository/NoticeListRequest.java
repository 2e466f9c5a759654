/*
 * Carries the time window, page size, page number and group of a single-group notice request,
 * which NoticeRepository.fetch passes field by field to sicilyV1Notice.
 */
package com.ss.android.ugc.sicily.message.repository;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeListRequest {
    public int count;
    public int group;
    public long maxTime;
    public long minTime;
    public int page;

    public NoticeListRequest(long j, long j2, int i, int i2, int i3) {
        this.maxTime = j;
        this.minTime = j2;
        this.count = i;
        this.page = i2;
        this.group = i3;
    }

    /**
     * Mask bits 1, 2, 4 and 8 reset maxTime and minTime to 0 and count and page to 1; group is
     * always taken as given.
     */
    public NoticeListRequest(long j, long j2, int i, int i2, int i3, int i4, DefaultConstructorMarker marker) {
        this((i4 & 1) != 0 ? 0L : j, (i4 & 2) != 0 ? 0L : j2, (i4 & 4) != 0 ? 1 : i, (i4 & 8) != 0 ? 1 : i2, i3);
    }
}
