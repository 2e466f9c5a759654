/*
 * Checks under Robolectric that GroupInviteLauncher starts nothing without a session id and, given
 * one, starts GroupMemberSelectActivity for a result. Building that activity from the captured
 * intent then shows that the screen it opens holds a GroupNoticeFragment with a created view and
 * the same id.
 */
package com.ss.android.ugc.aweme.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.group.GroupNoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The group detail's invite opens the friend list that adds the picked friends to the group, for
 * the add-members result; without a group nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInviteLauncherTest {
    @Test
    public void inviteOpensTheFriendListForTheGroup() {
        ShadowChoreographer.setPaused(true);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // A null session id must start nothing, so the shadow's queue of activities started for a
        // result stays empty.
        GroupInviteLauncher.INSTANCE.launch(detail, null, null, "setting", false, false);
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
        GroupInviteLauncher.INSTANCE.launch(detail, "0:1:7000:7001", null, "setting", false, false);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(220, started.requestCode);
        // The captured intent is replayed into a real build, so the picker's own setup decides
        // which fragment fills its content.
        GroupMemberSelectActivity picker = Robolectric.buildActivity(GroupMemberSelectActivity.class, started.intent).setup().get();
        Fragment list = picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A non-null view shows the fragment was created as well as added.
        assertTrue(list instanceof GroupNoticeFragment && list.getView() != null);
        // The id must arrive unchanged under the "session_id" key.
        assertEquals("0:1:7000:7001", list.getArguments().getString("session_id"));
    }
}
