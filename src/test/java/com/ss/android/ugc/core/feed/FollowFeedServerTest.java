/*
 * Drives the homepage against test servers started by TestServers to check the 关注 feed end to end.
 * servers() starts them once and seeds accounts, posts and follows through TestClient. Each test
 * opens a fresh MainActivity through home(), signs in and navigates by clicking tabs and cells. It
 * builds each started detail activity from the captured intent and polls with settle until the
 * expected views or counts appear. signOut then signs out and destroys the page, and find searches
 * nested fragment managers for the feed tab fragment.
 */
package com.ss.android.ugc.core.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.clickable;
import static server.Screens.lastShown;
import static server.Screens.layOut;
import static server.Screens.logIn;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.core.feed.card.SicilyImageViewHolder;
import com.ss.android.ugc.core.feed.home.FeedTabFragment;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.impl.login.ui.LoginActivity;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The homepage's 关注 feed against the servers' stand-in: B signs in from the follow tab's log-in
 * button (the tab reloads for B), opens A's post from the 发现 feed, turns to A's profile beside it
 * and follows A with its follow button; back on the 关注 tab, the feed shows A's post. A user who
 * follows two authors unfollows one from its post opened from the 关注 tab; the tab then lists only
 * the other's post. From a video post's detail, the author's profile beside it shows the author
 * and their posts, and its follow button follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedServerTest {
    /**
     * Kept across tests because the video tests read tern's follower count and its video's like
     * count back from the server.
     */
    private static TestClient tern;
    /** The test's homepage, left after it as a user leaves the app, so that no later test's shares its lists. */
    private ActivityController<MainActivity> page;

    @BeforeClass
    public static void servers() throws Exception {
        // BeforeClass runs once for the class, so everything seeded here, and any follow or like a
        // test sends to the server, is shared by all later tests.
        TestServers.start();
        // Fifteen posts of an author followed by one user: two pages of the 关注 feed (14 each).
        TestClient gull = TestClient.signIn("13700009004");
        // 15 posts at 14 per page mean the follower's 关注 feed needs two pages;
        // followTabListsBothPagesOfTheFollowedPosts expects 15 items and finds "gull 1" after
        // scrolling.
        for (int i = 1; i <= 15; i++) {
            gull.publish("gull " + i);
        }
        // This account's only seeded follow is gull, so its 关注 feed holds exactly those 15 posts.
        TestClient.signIn("13700009005").post("/sicily/v1/commit/follow/user/", "user_id", gull.uid);
        tern = TestClient.signIn("13700007950");
        // The nickname set here is what the profile's nickname view must show in the video test.
        tern.post("/sicily/v1/commit/user/", "nickname", "Tern");
        tern.publishVideo("tern over the weir");
        TestClient heron = TestClient.signIn("13700007710");
        heron.publish("heron at dawn");
        TestClient finch = TestClient.signIn("13700007711");
        finch.publish("finch on a wire");
        // This account follows both heron and finch. The unfollow test unfollows the first cell's
        // author and then expects only "heron at dawn", so that first cell must be finch's post.
        TestClient me = TestClient.signIn("13700007712");
        me.post("/sicily/v1/commit/follow/user/", "user_id", heron.uid);
        me.post("/sicily/v1/commit/follow/user/", "user_id", finch.uid);
        // Account a posts last in set-up. Its post "evening by the lake" is the one the follow
        // test finds first in the 发现 feed and then expects in the 关注 tab.
        TestClient a = TestClient.signIn("137 0000 0502");
        a.post("/sicily/v1/commit/user/", "nickname", "Wren");
        a.publish("evening by the lake");
    }

    @After
    public void signOut() throws Exception {
        // Signing out first means the next test's home() starts with no account. The page goes
        // through pause and stop before destroy, following the normal lifecycle order.
        Screens.signOut();
        page.pause().stop().destroy();
    }

    /** The homepage, as the app opens on it behind the invitation gate (as Screens.home). */
    private MainActivity home() throws Exception {
        // With frames paused, drawing and layout advance only when the test drives the main
        // looper.
        ShadowChoreographer.setPaused(true);
        page = Robolectric.buildActivity(MainActivity.class).setup();
        // A condition that is never true makes settle run all 5 rounds, giving start-up work time
        // to finish.
        settle(() -> false, 5);
        return page.get();
    }

    @Test
    public void unfollowedAuthorsPostLeavesTheFollowTab() throws Exception {
        MainActivity home = home();
        Screens.signIn(home, "137 0000 7712");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(0).performClick();
        // Tab 0 of the indicator is the 关注 tab. find walks child fragment managers too, since the
        // feed fragment may be nested.
        FeedTabFragment follow = find(home.getSupportFragmentManager());
        // Waits up to 100 rounds for more than one cell, which means both followed authors' posts
        // are shown.
        settle(() -> follow.getView() != null && follow.getView().findViewById(R.id.notice_list) != null
                && ((RecyclerView) follow.getView().findViewById(R.id.notice_list)).getChildCount() > 1, 100);
        RecyclerView list = follow.getView().findViewById(R.id.notice_list);
        // The detail is built from the intent the homepage recorded, because Robolectric records
        // started activities instead of launching them.
        list.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> detail.findViewById(R.id.name_view) != null, 100);
        // The name view turns the detail to the author's profile beside the post. This author is
        // already followed, so the follow button's click below unfollows.
        detail.findViewById(R.id.name_view).performClick();
        settle(() -> detail.findViewById(R.id.other_profile_follow_button) != null && detail.findViewById(R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        detail.findViewById(R.id.other_profile_follow_button).performClick();
        // A never-true condition runs all 20 rounds, so the unfollow reaches the server before the
        // detail closes.
        settle(() -> false, 20);
        detail.finish();

        // Back on the homepage, the same list's adapter must fall to one item; layOut is run on
        // the decor view each round before the count is read.
        settle(() -> layOut(home.getWindow().getDecorView()) != null && list.getAdapter().getItemCount() == 1, 100);
        assertEquals(1, list.getAdapter().getItemCount());
        // The remaining post is heron's, which confirms that finch was the author unfollowed.
        assertEquals("heron at dawn", ((SicilyImageViewHolder) list.getChildViewHolder(list.getChildAt(0))).image.getDesc());
    }

    @Test
    public void followedAuthorsPostShowsInTheFollowTab() throws Exception {
        MainActivity home = home();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        FeedTabFragment follow = find(home.getSupportFragmentManager());
        // One-element arrays let the settle lambdas hand found views out, since a lambda can
        // capture only effectively final locals.
        View[] logIn = {null};
        settle(() -> (logIn[0] = lastShown(follow.getView(), "Log in")) != null, 50);
        clickable(logIn[0]).performClick();
        // The log-in screen is built from the intent the tab's log-in button started, and logIn
        // fills it with a phone number and code.
        logIn(Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(), "138 0000 0501", "1234");
        assertTrue(AccountProxy2.shared.isLogin());
        // Signed in, the tab drops its log-in view (B follows nobody yet).
        settle(() -> lastShown(follow.getView(), "Log in") == null, 50);

        // Tab 1 is the 发现 feed; its list is looked up under feed_container.
        tabs.getChildAt(1).performClick();
        RecyclerView discover = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        settle(() -> discover.getChildCount() > 0, 100);
        discover.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Opens the first discover post, account a's, whose author the follow button below
        // follows.
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, next).setup().get();
        settle(() -> detail.findViewById(R.id.name_view) != null, 100);
        detail.findViewById(R.id.name_view).performClick();
        settle(() -> detail.findViewById(R.id.other_profile_follow_button) != null && detail.findViewById(R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        detail.findViewById(R.id.other_profile_follow_button).performClick();
        // All 20 rounds run, so the follow reaches the server before the detail is finished.
        settle(() -> false, 20);
        detail.finish();

        tabs.getChildAt(0).performClick();
        // The follow fragment found earlier is reused; its list must have a bound first cell with
        // a non-null image before the description is compared.
        RecyclerView list = follow.getView().findViewById(R.id.notice_list);
        SicilyImageViewHolder[] cell = {null};
        settle(() -> layOut(home.getWindow().getDecorView()) != null && list.getChildCount() > 0 && (cell[0] = (SicilyImageViewHolder) list.getChildViewHolder(list.getChildAt(0))).image != null, 100);
        assertEquals("evening by the lake", cell[0].image.getDesc());
    }

    @Test
    public void videoPostsAuthorIsFollowedFromTheProfileBesideIt() throws Exception {
        MainActivity home = home();
        // This account is not among those seeded in servers(), and it is the only one that follows
        // tern, which gives the follower count of 1 checked below.
        Screens.signIn(home, "13700007951");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView discover = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        View[] cell = {null};
        settle(() -> (cell[0] = Screens.find(discover, "tern over the weir")) != null, 100);
        cell[0].performClick();
        Activity detail = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The header avatar must have a click listener before it is clicked, or the click would do
        // nothing.
        settle(() -> detail.findViewById(R.id.author_header_avatar) != null && detail.findViewById(R.id.author_header_avatar).hasOnClickListeners(), 100);
        detail.findViewById(R.id.author_header_avatar).performClick();
        // The profile beside the video counts as loaded once tern's post appears inside its pager.
        settle(() -> Screens.find(detail.findViewById(R.id.profile_tab_view_pager), "tern over the weir") != null, 100);
        assertEquals("Tern", ((TextView) detail.findViewById(R.id.nickname)).getText().toString());
        assertTrue(Screens.find(detail.findViewById(R.id.profile_tab_view_pager), "tern over the weir") != null);
        detail.findViewById(R.id.other_profile_follow_button).performClick();
        settle(() -> false, 20);
        // The count is read from the server, so the follow sent by the button must have arrived
        // there during the 20 rounds above.
        assertEquals(1, tern.get("/sicily/v1/user/profile/self/").getAsJsonObject("user").get("follower_count").getAsInt());
    }

    @Test
    public void followTabListsBothPagesOfTheFollowedPosts() throws Exception {
        MainActivity home = home();
        Screens.signIn(home, "13700009005");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(0).performClick();
        FeedTabFragment follow = find(home.getSupportFragmentManager());
        RecyclerView[] list = {null};
        // All 15 posts must be in the adapter, so the second page has been loaded before the
        // check.
        settle(() -> layOut(home.getWindow().getDecorView()) != null && follow.getView() != null && (list[0] = follow.getView().findViewById(R.id.notice_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 15, 100);
        assertEquals(15, list[0].getAdapter().getItemCount());
        // Scrolling to the last position, 14, brings "gull 1" into the laid-out children that
        // Screens.find searches.
        list[0].scrollToPosition(14);
        settle(() -> layOut(home.getWindow().getDecorView()) != null && Screens.find(list[0], "gull 1") != null, 100);
        assertTrue(Screens.find(list[0], "gull 1") != null);
    }

    @Test
    public void videoDoubleTappedIsLiked() throws Exception {
        // Every media source is reported as 1000 ms long with no preparation delay, so the shadow
        // player can prepare the video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity home = home();
        Screens.signIn(home, "13700009005");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView discover = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        settle(() -> Screens.find(discover, "tern over the weir") != null, 100);
        Screens.find(discover, "tern over the weir").performClick();
        Activity detail = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> layOut(detail.getWindow().getDecorView()) != null && detail.findViewById(R.id.feed_view) != null
                && Screens.find(detail.findViewById(R.id.feed_view), "tern over the weir") != null, 100);
        RecyclerView pages = detail.findViewById(R.id.feed_view);
        // Position 0 of the detail's pager is the opened post's page.
        View page = ((LinearLayoutManager) pages.getLayoutManager()).findViewByPosition(0);
        // Two taps on the playing video, 150 ms apart: the post is liked, as its like button would.
        long at = SystemClock.uptimeMillis();
        // Each pair is an offset in ms from at and an action: down at 0, up at 50, down at 150, up
        // at 200. Both taps are short and 150 ms apart, at (300, 300), and every event shares at
        // as its down time.
        for (long[] tap : new long[][] {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}}) {
            page.findViewById(R.id.player_container).dispatchTouchEvent(MotionEvent.obtain(at, at + tap[0], (int) tap[1], 300, 300, 0));
        }
        // tern published a single video, so the first entry of its post list carries that video's
        // aweme_id.
        String video = tern.get("/sicily/v1/sicily/post/", "user_id", tern.uid).getAsJsonArray("aweme_list").get(0).getAsJsonObject().getAsJsonObject("video").get("aweme_id").getAsString();
        // The count view reading 1 shows the like on the page. The never-true settle after it
        // gives the like request time to reach the server before digg_count is read.
        settle(() -> "1".contentEquals(((TextView) page.findViewById(R.id.count_view)).getText()), 50);
        assertEquals("1", ((TextView) page.findViewById(R.id.count_view)).getText().toString());
        settle(() -> false, 20);
        assertEquals(1, tern.get("/sicily/v1/sicily/detail/", "aweme_id", video).getAsJsonObject("sicily_detail").getAsJsonObject("video")
                .getAsJsonObject("statistics").get("digg_count").getAsInt());
    }

    /**
     * Depth-first: each fragment is either a FeedTabFragment or has its child manager searched.
     * The first match is returned, and null means none exists in the tree.
     */
    private static FeedTabFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            FeedTabFragment found = fragment instanceof FeedTabFragment ? (FeedTabFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
