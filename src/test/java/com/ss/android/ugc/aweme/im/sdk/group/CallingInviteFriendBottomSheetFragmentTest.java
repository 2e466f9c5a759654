/*
 * Robolectric test that opens the relation picker with list type 23 and a calling id, takes the
 * fragment it hosts as the call-invite sheet, selects one user and presses the sheet's button. It
 * then checks that the sheet is marked as inviting and that the picker activity is not finishing.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The sheet that invites friends into a running call asks the call for its participants before
 * inviting; with no call running here, the invite asks and the sheet stays, waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class CallingInviteFriendBottomSheetFragmentTest {
    @Test
    public void inviteAsksTheCallAndWaits() throws Exception {
        // Pausing the choreographer stops frames from running on their own, so they run only when
        // the main looper is advanced.
        ShadowChoreographer.setPaused(true);
        // The IM's start hands the IM the host's proxy.
        for (int i = 0; i < 100 && ImSdkCore.getInstance().getProxy() == null; i++) {
            // Each round sleeps 100 ms of real time and then runs 100 ms of looper time, for at
            // most 100 rounds. If the proxy is still null after that, the test carries on anyway.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationSelectActivity.class)
                .putExtra("key_member_list_type", 23).putExtra("calling_id", "7");
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, intent).setup().get();
        // The sheet is looked up by its container id, so the cast below throws if the picker hosts
        // any other fragment for this list type.
        Fragment sheet = picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        CallingInviteFriendBottomSheetFragment invite = (CallingInviteFriendBottomSheetFragment) sheet;
        IMUser friend = new IMUser();
        friend.setUid("11");
        // The selection is set straight on the presenter's live data, which skips tapping rows; it
        // holds one user with uid "11".
        invite.getPresenter().mSelectedMember.setValue(Collections.<IMContact>singletonList(friend));
        invite.onButtonClick(null);
        assertTrue(invite.isInviting);
        assertFalse(picker.isFinishing());
    }
}
