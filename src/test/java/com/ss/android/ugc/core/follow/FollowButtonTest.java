package com.ss.android.ugc.core.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The follow button: bound to a user who follows the viewer, it offers to follow back; a tap while
 * nobody is signed in asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowButtonTest {
    @Test
    public void followBackAsksSignedOutViewerToLogIn() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FollowButton button = new FollowButton(page);
        page.setContentView(button);
        UserStruct user = new UserStruct();
        user.setUid("42");
        user.setFollowStatus(RelationStatus.NoRelationStatus);
        user.setFollowerStatus(1);
        button.bind(user, null, null, null);
        // A frame lets the layout pass lift its barrier, then the status posted to the main thread arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(page.getString(R.string.follow_button_follow_back), button.getTextView().getText().toString());

        button.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
