/*
 * Shows a banner through BannerDialogFragment.factory over a FragmentActivity, then saves the
 * activity's state and destroys it. It builds a new activity from that state and checks that no
 * fragment tagged DialogBannerFragment came back.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A banner dialog showing while its activity is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerDialogFragmentTest {
    @Test
    public void rotationWhileShowingDropsTheBanner() {
        ShadowChoreographer.setPaused(true);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        BannerDialogFragment.factory.show(activity, new View(activity), new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        // Committing the show at once puts the fragment in the manager before the state is saved.
        activity.getSupportFragmentManager().executePendingTransactions();
        Bundle state = new Bundle();
        // Pause, stop, save and destroy run in the order of a recreation, which fills the bundle
        // with the fragment manager's state.
        controller.pause().stop().saveInstanceState(state).destroy();
        // setup(state) passes the bundle to onCreate, which is where saved fragments would be
        // restored.
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
        // Idling the main looper runs anything the restore posted before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("DialogBannerFragment"));
    }
}
