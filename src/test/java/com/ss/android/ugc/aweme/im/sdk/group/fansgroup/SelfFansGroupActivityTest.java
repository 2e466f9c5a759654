/*
 * Counts how often the education state reaches a forever observer when it is set once before and
 * once after the activity's list fragment is attached, and expects one delivery per set.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.SelfFansGroupViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The list state arriving again while the list is shown is told to the state's observers once
 * (the screen set the state again from its own observer and hung).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfFansGroupActivityTest {
    @Test
    public void listStateAgainWhileTheListIsShownIsDeliveredOnce() {
        ShadowChoreographer.setPaused(true);
        ActivityController<SelfFansGroupActivity> controller = Robolectric.buildActivity(SelfFansGroupActivity.class);
        // Asking the activity for its view model before it is created puts the instance in the
        // activity's store, so a screen that asks with the activity as owner gets this same one.
        SelfFansGroupViewModel model = new ViewModelProvider(controller.get()).get(SelfFansGroupViewModel.class);
        int[] told = {0};
        model.educationState.observeForever(state -> {
            // Throwing past three deliveries ends a repeating delivery loop with an error instead
            // of letting it run on.
            if (++told[0] > 3) {
                throw new IllegalStateException("state delivered again and again");
            }
        });
        controller.setup();
        model.educationState.setValue(0);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("SelfFansGroupListFragment"));
        model.educationState.setValue(0);
        // Two means each set reached the observer once: the count is 1 after the first set and 2
        // after the second.
        assertEquals(2, told[0]);
    }
}
