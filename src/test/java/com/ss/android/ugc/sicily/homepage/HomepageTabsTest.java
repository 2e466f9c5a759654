/*
 * Opens MainActivity for each test with the Choreographer paused, so frame work runs only as the
 * main looper is advanced, and switches tabs by clicking children of the tab strip's first child.
 * Its own settle alternates real sleeps with main looper time, which lets background work finish
 * and its posted results run. The unread badge is driven by pushing a count straight into
 * NoticeCountManager and reading the strip's badge fields.
 */
package com.ss.android.ugc.sicily.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.gateway.sicily.BadgeType;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeCountStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.message.config2.NoticeCountManager;
import com.ss.android.ugc.sicily.message.list.MessageMainFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The homepage's tabs: 关注 shows the follow feed, 消息 the message page, whose tab carries the
 * unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageTabsTest {
    private MainActivity activity;
    private PagerSlidingTabStrip strip;

    @Before
    public void openHomepage() throws Exception {
        // Pausing the Choreographer holds frame callbacks until settle advances the looper.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        strip = activity.findViewById(R.id.tab_indicator);
    }

    /**
     * Positions count from 0, matching the order of the tab views in the strip.
     */
    private void tapTab(int position) throws Exception {
        ((ViewGroup) strip.getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    /**
     * In each of five rounds, 100 ms of wall time lets other threads work and 100 ms of looper
     * time runs what they posted, about half a second of each in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void followTabShowsTheFollowFeed() throws Exception {
        tapTab(0);
        ViewPager pager = activity.findViewById(R.id.vp_homepage);
        assertEquals(0, pager.getCurrentItem());
        // Having children means the follow feed page was built, not just selected.
        assertTrue(pager.getChildCount() > 0);
    }

    @Test
    public void messageTabShowsTheMessagePageWithItsUnreadCount() throws Exception {
        tapTab(2);
        // The tab pages live as child fragments of the fragment in the main container.
        Fragment homepage = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(homepage.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageMainFragment));

        // The count of 3 is the value expected as the badge text below.
        NoticeCountManager.INSTANCE.updateCount(List.of(new NoticeCountStruct(1, 3, BadgeType.Number, null, null, null)));
        settle();
        // The badge sits on position 2, the message tab.
        assertEquals(2, strip.badge.position);
        assertEquals("3", strip.badge.text);
    }
}
