package com.ss.android.ugc.aweme.im.sdk.group;

/**
 * Told by GroupManager when the member list of a group it watches has been reloaded.
 */
public interface MemberListListener {
    void onGroupChanged(String groupId);
}
