/*
 * Builds a SubscriptionSession row and runs its action against a plain host activity. It then
 * builds the started intent as SubscriptionMessageBoxActivity and checks that the fragment tagged
 * fragment_notice is a SubscriptionMessageFragment with its view created.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The session list's subscription row opens the subscription box, which lists the creators'
 * update cards.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionMessageBoxActivityTest {
    @Test
    public void subscriptionRowOpensTheBox() {
        ShadowChoreographer.setPaused(true);
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        SubscriptionSession row = new SubscriptionSession();
        // doAction gets the host, the row itself and the two numbers as they stand. The host
        // records the intent the action starts.
        row.createAction().doAction(tab, row, 1, 0);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertNotNull(intent);
        SubscriptionMessageBoxActivity box = Robolectric.buildActivity(SubscriptionMessageBoxActivity.class, intent).setup().get();
        Fragment list = box.getSupportFragmentManager().findFragmentByTag("fragment_notice");
        // A non-null view shows the fragment went through view creation during setup.
        assertTrue(list instanceof SubscriptionMessageFragment && list.getView() != null);
    }
}
