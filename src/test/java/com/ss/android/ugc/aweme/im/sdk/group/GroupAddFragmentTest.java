/*
 * Robolectric test that builds the intent with GroupMemberSelectActivity's own start helper and
 * launches the picker from it. It then checks that the content fragment is a GroupAddFragment
 * whose view exists and whose adapter is a GroupMemberAdapter.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The member picker opened on list type 6 shows the group's member list (its adapter took the
 * list fragment for a Context and the screen crashed).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAddFragmentTest {
    @Test
    public void listTypeSixShowsTheGroupMembers() {
        ShadowChoreographer.setPaused(true);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMemberSelectActivity.Companion.start(detail, 6, "0:1:7000:7001", 221);
        // The shadow records the launch instead of starting the activity, so the test takes that
        // intent and builds the picker itself.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        GroupMemberSelectActivity picker = Robolectric.buildActivity(GroupMemberSelectActivity.class, intent).setup().get();
        Fragment list = picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A null view would mean the fragment never finished creating its layout.
        assertTrue(list instanceof GroupAddFragment && list.getView() != null);
        assertTrue(((GroupAddFragment) list).getAdapter() instanceof GroupMemberAdapter);
    }
}
