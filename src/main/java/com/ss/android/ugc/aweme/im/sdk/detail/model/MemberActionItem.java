package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A member-list action row of a group session: removeAdmin marks the "manage admins" row.
 */
@Metadata
public final class MemberActionItem implements FansGroupMemberInfo {
    public final String sessionId;
    public final boolean removeAdmin;

    public MemberActionItem(String str, boolean z) {
        this.sessionId = str;
        this.removeAdmin = z;
    }

    /**
     * Default-argument constructor. Bit 2 of i marks z as omitted, so removeAdmin becomes false.
     */
    public MemberActionItem(String str, boolean z, int i, DefaultConstructorMarker marker) {
        this(str, (i & 2) != 0 ? false : z);
    }
}
