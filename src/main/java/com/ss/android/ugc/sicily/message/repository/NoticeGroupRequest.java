/*
 * Carries the parameters of a multi-group notice request. NoticeRepository.fetch serializes groups
 * to JSON for the group_list query and passes interactiveTag and fetchAll unchanged.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.ss.android.ugc.sicily.gateway.sicily.NoticeGroupStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeGroupRequest {
    public List<NoticeGroupStruct> groups;
    public Integer interactiveTag;
    public boolean fetchAll;

    public NoticeGroupRequest(List<NoticeGroupStruct> list, Integer num, boolean z) {
        this.groups = list;
        this.interactiveTag = num;
        this.fetchAll = z;
    }

    /**
     * Mask bit 2 sets interactiveTag to null and bit 4 sets fetchAll to true; for example, mask 6
     * yields (list, null, true).
     */
    public NoticeGroupRequest(List list, Integer num, boolean z, int i, DefaultConstructorMarker marker) {
        this(list, (i & 2) != 0 ? null : num, (i & 4) != 0 ? true : z);
    }
}
