/*
 * Runs the homepage in Robolectric against test servers that the class setup seeds once and that
 * every test shares. feedItemIntent is the common path: it opens the home, switches to the second
 * tab, waits for the feed and taps an item, then checks which detail class the started intent
 * names. Details are built from captured intents because Robolectric does not launch them. Video
 * tests install a ShadowMediaPlayer info provider and a listener that collects each created
 * player, wait for the first player to play, and compare its data source with playedVideoUrl.
 * Waits go through Screens.settle, and a constant false condition just lets its whole bound pass.
 */
package com.ss.android.ugc.sicily.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.utils.player.PlayerModelConverter;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A post of another user, from the homepage's 发现 feed: its item opens the post's detail, which
 * shows its text and author, and beside it the author's profile with its tab strip and posts; a
 * video post's item opens the video detail, which shows the same and plays the video (with a second
 * user's video post beside it in the feed), as does the video post in the author's profile beside
 * the post's detail; the author's older video post, tapped in the feed or in the profile, plays its
 * own video. A video detail left at once leaves the app running, and the profile beside the next
 * video, of another author, shows none of the first author's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemDetailTest {
    /**
     * The URL returned by publishing the newest video, which the tests compare with what the
     * player was given.
     */
    private static String videoUrl;
    /**
     * The same for that user's earlier video.
     */
    private static String olderVideoUrl;

    @BeforeClass
    public static void servers() throws Exception {
        // The servers start before any client signs in or publishes.
        TestServers.start();
        // Seventeen older picture posts of a third user: the 发现 feed holds 22 posts, two pages of 20.
        TestClient walker = TestClient.signIn("13700009003");
        // The feed lists posts newest first, so this publish order sets the positions the tests
        // tap: item 0 is "harbour swim at dawn", item 1 "rowing past the pier" and item 2 "kayaks
        // at low tide".
        for (int i = 1; i <= 17; i++) {
            walker.publish("shore walk " + i);
        }
        // A post whose text names a hashtag, as the publish page sends it.
        walker.publish("tide pools #rockpool", "[{\"start\":11,\"end\":20,\"type\":1,\"hashtag_name\":\"rockpool\"}]");
        // An older video post of a second user: the video detail holds two pages.
        TestClient.signIn("13700008160").publishVideo("gulls over the dunes");
        // The newest four posts belong to this user; the nickname is set so that the detail and
        // video header show "Marlow".
        TestClient other = TestClient.signIn("138 0000 0701");
        other.post("/sicily/v1/commit/user/", "nickname", "Marlow");
        // Both video URLs are kept so a test can tell which of the two videos is playing.
        olderVideoUrl = other.publishVideo("kayaks at low tide");
        videoUrl = other.publishVideo("rowing past the pier");
        other.publish("harbour swim at dawn");
    }

    /**
     * Item 0 is the picture post, which opens in SlidesDetailActivity.
     */
    private static Activity openFeedItem() throws Exception {
        return openFeedItem(0, SlidesDetailActivity.class);
    }

    private static Activity openFeedItem(int index, Class<? extends Activity> detail) throws Exception {
        // setup() takes the detail through create, start and resume so that it loads and lays out.
        return Robolectric.buildActivity(detail, feedItemIntent(index, detail)).setup().get();
    }

    /**
     * Returns the intent rather than the activity, so a test can keep the ActivityController and
     * drive the detail's teardown itself.
     */
    private static Intent feedItemIntent(int index, Class<? extends Activity> detail) throws Exception {
        MainActivity home = Screens.home();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the strip's first child is the second tab.
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        settle(() -> feed.getChildCount() > 0, 100);
        // The index counts the list's laid-out rows, which match feed positions only while the
        // list sits unscrolled at its top.
        feed.getChildAt(index).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Confirms the item kind chose its detail: picture posts open SlidesDetailActivity and
        // video posts open VideoDetailActivity.
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void feedItemOpensItsDetail() throws Exception {
        Activity detail = openFeedItem();
        // The detail fills in after its request returns, so the wait is for the post's text to
        // appear somewhere in the window.
        settle(() -> find(detail.getWindow().getDecorView(), "harbour swim at dawn") != null, 100);
        assertEquals("harbour swim at dawn", ((TextView) detail.findViewById(R.id.mention_view)).getText().toString());
        assertEquals("Marlow", ((TextView) detail.findViewById(R.id.name_view)).getText().toString());
    }

    @Test
    public void videoItemOpensItsDetailAndPlays() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source is given a 1000 ms clip with no preparation delay, so any URL the app
        // sets can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are recorded in the order they are created, and the assertions use the first
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity detail = openFeedItem(1, VideoDetailActivity.class);
        // Text and playback are awaited together, since each arrives on its own schedule.
        settle(() -> find(detail.getWindow().getDecorView(), "rowing past the pier") != null && !players.isEmpty() && players.get(0).isPlaying(), 100);
        assertEquals("rowing past the pier", ((TextView) detail.findViewById(R.id.video_desc_layout)).getText().toString());
        assertEquals("By Marlow", ((TextView) detail.findViewById(R.id.author_header_avatar)).getText().toString());
        assertEquals("Comment", ((TextView) detail.findViewById(R.id.comment_count_view)).getText().toString());
        assertTrue(detail.findViewById(R.id.icon_double_click_target).isShown());
        // The expected source is the published URL passed through playedVideoUrl, not the raw URL.
        assertEquals(DataSource.toDataSource(playedVideoUrl(videoUrl)), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void videoItemLeftAtOnceLeavesTheAppRunning() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Back as soon as it plays: the profile beside it, due a second after, is not prepared.
        ActivityController<VideoDetailActivity> video = Robolectric.buildActivity(VideoDetailActivity.class, feedItemIntent(1, VideoDetailActivity.class)).setup();
        // Waits only until playback starts and then leaves at once.
        settle(() -> !players.isEmpty() && players.get(0).isPlaying(), 100);
        video.get().onBackPressed();
        // onBackPressed alone does not end the activity in Robolectric, so the controller runs
        // pause, stop and destroy.
        video.pause().stop().destroy();
        // Lets delayed work run after the destroy. The test has no assertion and fails only if
        // something thrown during that work escapes.
        settle(() -> false, 20);
    }

    @Test
    public void authorsProfileShowsItsTabsAndPosts() throws Exception {
        Activity detail = openFeedItem();
        // The name view gets its listener only after the detail loads.
        settle(() -> detail.findViewById(R.id.name_view) != null && detail.findViewById(R.id.name_view).hasOnClickListeners(), 100);
        detail.findViewById(R.id.name_view).performClick();
        ViewPager pages = detail.findViewById(R.id.profile_tab_presenter_pager);
        settle(() -> detail.findViewById(R.id.profile_tab_strip) != null
                && ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.profile_tab_strip)).getChildAt(0)).getChildCount() == 2, 100);
        // Tapping the name moves the pager to page 1, the profile beside the detail.
        assertEquals(1, pages.getCurrentItem());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.profile_tab_strip)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Posts", ((TextView) tabs.getChildAt(0).findViewById(R.id.profile_tab_title)).getText().toString());
        ViewGroup posts = detail.findViewById(R.id.profile_tab_view_pager);
        // The profile's posts load after its tabs, so they need their own wait.
        settle(() -> find(posts, "harbour swim at dawn") != null, 100);
        assertTrue(find(posts, "harbour swim at dawn") != null);
    }

    @Test
    public void authorsVideoPostOpensFromTheirProfileAndPlays() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity detail = openFeedItem();
        settle(() -> detail.findViewById(R.id.name_view) != null && detail.findViewById(R.id.name_view).hasOnClickListeners(), 100);
        detail.findViewById(R.id.name_view).performClick();
        // A one-element array lets the lambda store the cell it finds, since a lambda can only
        // capture effectively final locals.
        View[] cell = {null};
        settle(() -> (cell[0] = find(detail.findViewById(R.id.profile_tab_view_pager), "rowing past the pier")) != null, 100);
        cell[0].performClick();
        // The profile's cell starts the video detail from the slides detail, so the intent is read
        // from that activity's shadow.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity video = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        settle(() -> Screens.layOut(video.getWindow().getDecorView()) != null && !players.isEmpty() && players.get(0).isPlaying(), 100);
        assertEquals("rowing past the pier", ((TextView) video.findViewById(R.id.video_desc_layout)).getText().toString());
        assertTrue(!players.isEmpty() && players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(playedVideoUrl(videoUrl)), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void olderVideoItemPlaysItsOwnVideo() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The newer video is watched two seconds and left (back) first, then the older one is tapped.
        ActivityController<VideoDetailActivity> newer = Robolectric.buildActivity(VideoDetailActivity.class, feedItemIntent(1, VideoDetailActivity.class)).setup();
        // The newer detail plays for the length of this settle before it is left.
        settle(() -> false, 20);
        newer.get().onBackPressed();
        newer.pause().stop().destroy();
        // Cleared so that players.get(0) is the older video's player and not one left over from
        // the newer detail.
        players.clear();
        // Item 2 is the older video, "kayaks at low tide".
        openFeedItem(2, VideoDetailActivity.class);
        settle(() -> !players.isEmpty() && players.get(0).isPlaying(), 100);
        assertEquals(DataSource.toDataSource(playedVideoUrl(olderVideoUrl)), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void authorsOlderVideoPostFromTheirProfilePlaysItsOwnVideo() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity detail = openFeedItem();
        settle(() -> detail.findViewById(R.id.name_view) != null && detail.findViewById(R.id.name_view).hasOnClickListeners(), 100);
        detail.findViewById(R.id.name_view).performClick();
        View[] cell = {null};
        // The older video is found in the profile grid by its text.
        settle(() -> (cell[0] = find(detail.findViewById(R.id.profile_tab_view_pager), "kayaks at low tide")) != null, 100);
        cell[0].performClick();
        Activity video = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(() -> Screens.layOut(video.getWindow().getDecorView()) != null && !players.isEmpty() && players.get(0).isPlaying(), 100);
        // The detail's shown page (the list snapped to the tapped post) plays.
        LinearLayoutManager pages = (LinearLayoutManager) ((RecyclerView) video.findViewById(R.id.feed_view)).getLayoutManager();
        // The first visible position is the page on screen; it must hold the tapped post rather
        // than page 0 of the list.
        View shown = pages.findViewByPosition(pages.findFirstVisibleItemPosition());
        assertEquals("kayaks at low tide", ((TextView) shown.findViewById(R.id.video_desc_layout)).getText().toString());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void nextAuthorsProfileShowsNoneOfTheFirstAuthorsPosts() throws Exception {
        // No create listener is installed here, only media info, so players can prepare while the
        // test looks at profiles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Marlow's profile is readied beside the video; the next video's author (uid one less) is then opened by name.
        Activity video = openFeedItem(1, VideoDetailActivity.class);
        // Waits until Marlow's profile beside the video lists his older video, so his posts have
        // loaded before the switch.
        settle(() -> find(video.findViewById(R.id.profile_tab_view_pager), "kayaks at low tide") != null, 100);
        RecyclerView pages = video.findViewById(R.id.feed_view);
        // In the video list, position 0 is "rowing past the pier", 1 "kayaks at low tide" and 2
        // "gulls over the dunes", the second user's video.
        pages.scrollToPosition(2);
        settle(() -> find(pages, "gulls over the dunes") != null, 100);
        // Tapping the author label of row 2 opens that row's author in the profile.
        pages.getLayoutManager().findViewByPosition(2).findViewById(R.id.author_header_avatar).performClick();
        settle(() -> find(video.findViewById(R.id.profile_tab_view_pager), "gulls over the dunes") != null, 100);
        ((ViewGroup) ((ViewGroup) video.findViewById(R.id.profile_tab_strip)).getChildAt(0)).getChildAt(1).performClick();
        // After a tap on the profile's second tab, the pause lets that tab load, so the next check
        // covers both tabs.
        settle(() -> false, 10);
        assertEquals(null, find(video.findViewById(R.id.profile_tab_view_pager), "kayaks at low tide"));
        // Back to Marlow's video and profile, then on to the next author's again.
        for (int position : new int[]{0, 2}) {
            ((ViewPager) video.findViewById(R.id.swipe_view_pager)).setCurrentItem(0);
            // The swipe pager has just been set back to its first page, so the scrolled-to row's
            // author label can be tapped; the loop visits Marlow (0) and then the next author (2).
            pages.scrollToPosition(position);
            settle(() -> false, 10);
            pages.getLayoutManager().findViewByPosition(position).findViewById(R.id.author_header_avatar).performClick();
            settle(() -> false, 10);
        }
        // The profile now belongs to the next author again, and Marlow's older video must not
        // appear after the back-and-forth.
        assertEquals(null, find(video.findViewById(R.id.profile_tab_view_pager), "kayaks at low tide"));
    }

    @Test
    public void discoverFeedLoadsMoreWithTheOlderPosts() throws Exception {
        MainActivity home = Screens.home();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        // The first page holds 20 of the 22 posts.
        settle(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 20, 100);
        // Scrolled to its end, the feed loads its second page: the oldest post, each post once.
        feed.scrollToPosition(19);
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && feed.getAdapter().getItemCount() > 20, 100);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && find(feed, "shore walk 1") != null, 100);
        assertTrue(find(feed, "shore walk 1") != null);
        // 20 plus the 2 posts of the second page; a repeated first-page post would make the count
        // larger.
        assertEquals(22, feed.getAdapter().getItemCount());
    }

    @Test
    public void hashtagInThePostOpensItsPosts() throws Exception {
        MainActivity home = Screens.home();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        // The post is found by the plain part of its text, before the hashtag.
        settle(() -> Screens.layOut(home.getWindow().getDecorView()) != null && find(feed, "tide pools") != null, 100);
        find(feed, "tide pools").performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // "tide pools #rockpool" is 20 characters and its hashtag span runs from 11 to 20, so
        // spans searched over 0 to 20 include it. The span exists only once the detail has bound
        // the text.
        settle(() -> detail.findViewById(R.id.mention_view) != null && ((TextView) detail.findViewById(R.id.mention_view)).getText() instanceof Spanned
                && ((Spanned) ((TextView) detail.findViewById(R.id.mention_view)).getText()).getSpans(0, 20, ClickableSpan.class).length > 0, 100);
        TextView text = detail.findViewById(R.id.mention_view);
        // The hashtag's page lists the posts that name it.
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The span starts the hashtag page from the application, so the intent is read from the
        // application's shadow and not from the detail's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page's class is loaded by the name in the intent, so the test does not fix which
        // activity hosts it.
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        settle(() -> Screens.layOut(page.getWindow().getDecorView()) != null && find(page.findViewById(R.id.notice_list), "tide pools") != null, 100);
        assertTrue(find(page.findViewById(R.id.notice_list), "tide pools") != null);
    }

    /** The feed's preload tags the post's play address with the routing params, and a detail plays it. */
    private static String playedVideoUrl(String url) {
        // Puts the one URL into a UrlStruct and runs the app's own converter, so the expected URL
        // carries exactly the parameters the app adds.
        UrlStruct played = new UrlStruct();
        played.setUrlList(Collections.singletonList(url));
        PlayerModelConverter.instance.addPassRegion(played);
        return played.getUrlList().get(0);
    }
}
