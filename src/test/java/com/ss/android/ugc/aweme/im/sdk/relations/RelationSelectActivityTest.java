/*
 * Follows a forward from a chat into the contact picker. RelationSelectActivity.start produces an
 * intent, which is then used to build the picker. The test checks that the picker keeps the
 * caller's ContactChooseParams, that it hosts RelationFragment in the content container, and that
 * the fragment's status view leaves its loading state. Main-thread work runs only when the test
 * idles the looper.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Forwarding a chat message opens the contact picker with the forward's params: the picker shows
 * the relation list, which loads the contacts (it stayed loading: a new loader never read its
 * first page).
 */
@RunWith(RobolectricTestRunner.class)
public class RelationSelectActivityTest {
    @Test
    public void forwardOpensTheRelationListAndLoadsIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        // A plain activity stands in for the chat screen. Under Robolectric, start only records
        // the intent on that activity's shadow.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ContactChooseParams params = ContactChooseParams.newBuilder(1).setEnterFrom("chat_forward").params;
        RelationSelectActivity.start(chat, params);
        // The recorded intent is read back and used to build the real picker.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(intent);
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, intent).setup().get();
        // assertSame rather than equals: the picker must hold the very instance that was passed to
        // start.
        assertSame(params, picker.params);
        // The list fragment is looked up in the window's content container, which is where the
        // picker places it.
        Fragment list = picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(list instanceof RelationFragment);
        DmtStatusView status = ((RelationFragment) list).getStatusView();
        // Right after setup the list is still loading, so the later check shows an actual change
        // of state.
        assertTrue(status.isLoading());
        // Polls up to 50 times, about five seconds. Each pass lets background loading run and then
        // delivers its main-thread results.
        for (int i = 0; i < 50 && status.isLoading(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(status.isLoading());
    }
}
