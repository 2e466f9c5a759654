/*
 * Marker interface with no members, implemented by FansGroupMember.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member;

import kotlin.Metadata;

@Metadata
public interface FansGroupMemberInfo {
}
