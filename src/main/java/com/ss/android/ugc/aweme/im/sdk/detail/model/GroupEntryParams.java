/*
 * Immutable pair of a title and an enabled flag, implementing FansGroupMemberInfo.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GroupEntryParams implements FansGroupMemberInfo {
    public final boolean enabled;
    public final String title;

    public GroupEntryParams(String str, boolean z) {
        this.title = str;
        this.enabled = z;
    }

    /**
     * Mask bit 2 marks an omitted flag and forces enabled to false; e.g. mask 2 with z true still
     * yields false.
     */
    public GroupEntryParams(String str, boolean z, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? false : z);
    }
}
