package com.ss.android.ugc.aweme.im;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;

import java.util.Map;

import kotlin.Metadata;

/**
 * Opens the screen that invites friends into a group: the contact list of type 4
 * (GroupNoticeFragment in GroupMemberSelectActivity), whose confirm adds the picked users to the
 * "session_id" group.
 */
@Metadata
public final class GroupInviteLauncher {
    public static final GroupInviteLauncher INSTANCE = new GroupInviteLauncher();

    private GroupInviteLauncher() {
    }

    /**
     * The contact list reads only the group id and the enter method; the invite info, the confirm
     * flag and the half-screen flag have no reader there. Without a group id nothing opens.
     */
    public final void launch(Activity activity, String conversationId, Map<String, String> groupInviteInfo, String enterFrom, boolean needConfirm, boolean liveHalfScreen) {
        if (conversationId == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("session_id", conversationId);
        extras.putString("key_enter_method", enterFrom);
        // 220 is the request code the member router gives the add-members list.
        GroupMemberSelectActivity.Companion.start(activity, 4, extras, 220);
    }
}
