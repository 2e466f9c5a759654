/*
 * Opens each route through the router from the application context, builds the activity named by
 * the intent the router started, and checks the activity's fragments. A route passes if any
 * top-level fragment of the expected class has a view. One helper holds all the logic, and each
 * test gives it a route and a fragment class.
 */
package com.ss.android.ugc.sicily.schema;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.core.profile.ProfileHomeFragment;
import com.ss.android.ugc.sicily.combinepage.impl.CombinePageFragment;
import com.ss.android.ugc.sicily.search.ui.page.SearchMainFragment;
import com.ss.android.ugc.sicily.settingpage.impl.setting.SettingFragment2;
import com.ss.android.ugc.sicily.slides.ui.fragment.SlidesDetailFragment;
import com.ss.android.ugc.sicily.video.ui.feed.QuickFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Each route that the app registers at start opens its screen, and the screen shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRoutesTest {
    /**
     * Runs before each test, because every test builds activities whose frames must stay paused.
     */
    @Before
    public void pauseFrames() {
        // The app's frame monitor asks for every next frame; frames advance only when a test asks.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The cast of the loaded class to an Activity type cannot be checked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    private static void assertRouteShows(String route, Class<? extends Fragment> content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmartRouter.buildRoute(app, route).open();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The route is the failure message, so a route that started nothing is named in the error.
        assertNotNull(route, intent);
        // The class comes from the intent's component, so each route builds its own screen rather
        // than one known in advance.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Setup drives the screen to resumed and visible; the cast requires every routed screen to
        // be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen, intent).setup().get();
        boolean shown = false;
        // Only the activity's own fragment manager is searched, so content nested inside a child
        // fragment would not count.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // With the OR-assign, a single matching fragment with a view is enough, for example a
            // SettingFragment2 on the settings screen.
            shown |= content.isInstance(fragment) && fragment.getView() != null;
        }
        assertTrue(route + " shows " + content.getSimpleName(), shown);
    }

    @Test
    public void profileRouteShowsTheProfile() throws Exception {
        assertRouteShows("//profile?uid=1", ProfileHomeFragment.class);
    }

    @Test
    public void slidesRouteShowsTheSlides() throws Exception {
        assertRouteShows("//slides/detail?id=42", SlidesDetailFragment.class);
    }

    @Test
    public void poiRouteShowsTheCombinedPage() throws Exception {
        assertRouteShows("//combinepage/poi?id=1", CombinePageFragment.class);
    }

    @Test
    public void settingsRouteShowsTheSettings() throws Exception {
        assertRouteShows("//setting/main", SettingFragment2.class);
    }

    @Test
    public void searchRouteShowsTheSearch() throws Exception {
        assertRouteShows("//search/main", SearchMainFragment.class);
    }

    @Test
    public void videoRouteShowsTheVideo() throws Exception {
        // The video detail route, with id 7, must show QuickFragment among the screen's fragments.
        assertRouteShows("//video/detail?id=7", QuickFragment.class);
    }
}
