/*
 * Drives the avatar viewer from a plain host Activity: the static starter's recorded Intent is
 * captured and replayed into a real viewer, whose image requests and owner-only buttons are then
 * read straight from its fields.
 */
package com.ss.android.ugc.core.profile.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/**
 * The avatar viewer: another user's avatar, tapped on the profile, opens through the preview route
 * and loads the user's largest avatar; saving and changing it are offered to the owner only.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderDetailActivityTest {
    @Test
    public void profileAvatarOpensThroughThePreviewRoute() {
        // With the Choreographer paused, frame callbacks run only as the looper clock advances.
        ShadowChoreographer.setPaused(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UserStruct user = new UserStruct();
        user.setUid("42");
        UrlStruct avatar = new UrlStruct();
        avatar.setUrlList(List.of("https://img.example/a.jpg"));
        user.setAvatarMedium(avatar);
        HeaderDetailActivity.start(page, user, false, false);
        // The starter only records the launch on the host; getNextStartedActivity pops it, and
        // null would mean nothing was launched.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        HeaderDetailActivity viewer = Robolectric.buildActivity(HeaderDetailActivity.class, intent).setup().get();
        // Exactly one request is expected: the user carries only a medium avatar, and its single
        // URL becomes that request's source.
        assertEquals(1, viewer.imageRequests.length);
        assertEquals("https://img.example/a.jpg", viewer.imageRequests[0].getSourceUri().toString());
        assertEquals(View.GONE, viewer.downloadButton.getVisibility());
        assertEquals(View.GONE, viewer.selectImageButton.getVisibility());
    }
}
