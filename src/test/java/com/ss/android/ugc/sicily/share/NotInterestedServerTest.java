package com.ss.android.ugc.sicily.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The share panel's Not interested on another user's post opened from the homepage's 发现 feed,
 * signed in: the detail closes, and the feed, refreshed, no longer holds the post.
 */
@RunWith(RobolectricTestRunner.class)
public class NotInterestedServerTest {
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        TestClient.signIn("13700009008").publish("reed beds in fog");
        TestClient.signIn("13700009006").publish("dune grass at noon");
    }

    @Test
    public void notInterestedLeavesThePostOutOfTheRefreshedFeed() throws Exception {
        MainActivity home = Screens.home();
        Screens.signIn(home, "13700009009");
        View discoverTab = ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1);
        discoverTab.performClick();
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        Screens.settle(() -> find(feed, "reed beds in fog") != null, 100);
        find(feed, "reed beds in fog").performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.settle(() -> detail.findViewById(R.id.share_button_layout) != null && detail.findViewById(R.id.share_button_layout).hasOnClickListeners(), 100);
        detail.findViewById(R.id.share_button_layout).performClick();
        View[] dislike = {null};
        // The share panel is looked for among all the dialogs shown: another may open after it (the homepage's own, after sign-in).
        Screens.settle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> (dislike[0] = find(dialog.getWindow().getDecorView(), "Not interested")) != null), 100);
        dislike[0].performClick();
        Screens.settle(detail::isFinishing, 50);
        // The 发现 tab tapped again refreshes the feed, which still holds the other post but no longer this one.
        discoverTab.performClick();
        Screens.settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && find(feed, "reed beds in fog") == null, 50);
        assertNull(find(feed, "reed beds in fog"));
        Screens.settle(() -> find(feed, "dune grass at noon") != null, 50);
        assertNotNull(find(feed, "dune grass at noon"));
    }
}
