/*
 * Calls GroupMemberRouter.openGroupFragment on a bare FragmentActivity's manager, with the content
 * view as the container. It runs looper time, then finds the opened fragment by tag and counts the
 * back stack.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The group detail's "add admin" slides the admin picker in from the right over the detail page,
 * on the back stack.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberRouterTest {
    @Test
    public void adminPickerSlidesInOverTheDetail() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = detail.getSupportFragmentManager();
        // With these arguments the router opens GroupAdminSelectFragment into
        // android.R.id.content, as the checks below require.
        GroupMemberRouter.openGroupFragment(0, "0:1:7000:7001", 227, android.R.id.content, manager, false);
        // Looper time lets the router's transaction and its view creation run before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Fragment picker = manager.findFragmentByTag("group_manager_add_fragment");
        assertTrue(picker instanceof GroupAdminSelectFragment && picker.getView() != null);
        // Exactly one back stack entry means the picker was added on top, and back returns to the
        // detail.
        assertEquals(1, manager.getBackStackEntryCount());
    }
}
