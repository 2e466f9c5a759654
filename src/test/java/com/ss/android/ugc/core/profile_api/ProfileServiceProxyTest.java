/*
 * Opens an author's profile through the service singleton and follows the hand-off. The recorded
 * Intent must carry both entry extras. The profile Activity built from that Intent must point its
 * fragment at the requested tab. The fragment's view model must hold the very UserStruct passed
 * in.
 */
package com.ss.android.ugc.core.profile_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.core.profile.ProfileHomeFragment;
import com.ss.android.ugc.core.profile.UserProfileActivity;
import com.ss.android.ugc.core.profile.UserProfileViewModel;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The profile service that other parts open a profile through: a collection's author opens on
 * the profile screen, shown at once from the user cache, bound for the collection tab, with where
 * and how it was opened for its log.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileServiceProxyTest {
    @Test
    public void authorOpensOnTheCollectionTab() {
        ShadowChoreographer.setPaused(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UserStruct author = new UserStruct();
        author.setUid("42");
        GotoProfileParams params = new GotoProfileParams();
        // The tab travels as the enum's numeric value, which is what the fragment's destTab is
        // compared with below.
        params.tabIndex = ProfileTabId.COLLECTION.getValue();
        params.enterFrom = "message";
        params.enterMethod = "click_head";
        ProfileServiceProxy.instance.gotoProfile(page, author, params);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("message", intent.getStringExtra("enter_from"));
        assertEquals("click_head", intent.getStringExtra("enter_method"));
        // Building the Activity from the captured Intent runs it through its lifecycle, so its
        // hosted fragment exists for the checks that follow.
        ProfileHomeFragment profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get().fragment;
        assertEquals(ProfileTabId.COLLECTION.getValue(), profile.destTab);
        UserProfileViewModel model = new ViewModelProvider(profile, profile.getViewModelFactory()).get(UserProfileViewModel.class);
        // assertSame, not assertEquals: the model must hold the caller's own object rather than an
        // equal copy.
        assertSame(author, model.currentUser);
    }
}
