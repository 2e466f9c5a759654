package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ss.android.ugc.aweme.im.sdk.relations.RelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The session list's title bar button asks the IM service to choose contacts, with no extras: the
 * contact picker opens on its default list, sharing to contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListActivityTest {
    @Test
    public void titleBarButtonOpensTheContactPicker() {
        ShadowChoreographer.setPaused(true);
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        sessions.titleBar.getRightView().performClick();
        Intent intent = shadowOf(sessions).getNextStartedActivity();
        assertEquals(RelationSelectActivity.class.getName(), intent.getComponent().getClassName());
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, intent).setup().get();
        assertTrue(picker.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RelationFragment);
    }
}
