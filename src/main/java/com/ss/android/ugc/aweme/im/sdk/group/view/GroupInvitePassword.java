package com.ss.android.ugc.aweme.im.sdk.group.view;

import kotlin.Metadata;

/**
 * A group invite password as shown and shared: the token, the text shared with it, its lifetime
 * in seconds, and the id of the last shared item as a decimal string (null when absent).
 */
@Metadata
public final class GroupInvitePassword {
    public final String token;
    public final String description;
    public final long expireTime;
    public final String lastItemId;

    public GroupInvitePassword(String token, String description, long expireTime, String lastItemId) {
        this.token = token;
        this.description = description;
        this.expireTime = expireTime;
        this.lastItemId = lastItemId;
    }
}
