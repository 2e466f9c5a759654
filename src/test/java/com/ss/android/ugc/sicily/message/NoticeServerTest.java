/*
 * Drives the homepage's message tab against the test servers, using one set of notices for A
 * seeded once before the class. The seed holds B's follow, digg and comment, C's reply and
 * mention, and a reply to A's reply. Each test builds a fresh homepage, signs A in and clicks the
 * tab. It then waits with settle until an expected text appears and reads the shown texts through
 * collect. Tests that delete rows, remove a follower, hide reminders or drop the network first add
 * their own posts and comments. The network test puts the connection back before it ends, since
 * the app's network monitor outlives each test.
 */
package com.ss.android.ugc.sicily.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A's notices against the servers' stand-in: B (on another device) follows A, diggs A's post and
 * comments on it; A, signed in, opens the homepage's 消息 tab, whose list shows one row each for
 * B's follow, digg and comment (the comment's text with it); the comment's row opens the post at
 * its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeServerTest {
    /**
     * Runs once for the whole class, so every test sees these notices and server changes made by
     * one test stay for the rest. The servers start before any client signs in.
     */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        // A's other device: the login screen drops the spaces of the number A types below.
        TestClient a = TestClient.signIn("13800000301");
        // publish returns the post's id, which is passed as aweme_id to B's digg and comment.
        String post = a.publish("morning on the pier");
        TestClient b = TestClient.signIn("137 0000 0302");
        // B's nickname Rowan is shown on each of B's three rows on A's post, and the first test
        // counts those three.
        b.get("/sicily/v1/commit/user/", "nickname", "Rowan");
        b.get("/sicily/v1/commit/follow/user/", "user_id", a.uid, "type", "1");
        b.get("/sicily/v1/commit/item/digg/", "aweme_id", post, "type", "1");
        b.post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "what a view");
        // C answers A's comment on C's post.
        TestClient c = TestClient.signIn("13700008670");
        String tide = c.publish("low tide");
        // The cid taken from the response's comment object is what C's reply names as reply_id,
        // which gives A the "same here" notice.
        String cid = a.post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "so calm").getAsJsonObject("comment").get("cid").getAsString();
        c.post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "same here", "reply_id", cid);
        // C mentions A in a comment; D answers A's reply under B's comment.
        mention = c.post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "@user1001 look", "text_extra",
                "[{\"start\":0,\"end\":9,\"type\":0,\"user_id\":\"" + a.uid + "\"}]").getAsJsonObject("comment").get("cid").getAsString();
        // This is B's comment on C's post. A replies to it by its cid, and the last client answers
        // that reply with both reply_id and reply_to_reply_id, which makes "me too" a notice for
        // A.
        String rowan = b.post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "nice light").getAsJsonObject("comment").get("cid").getAsString();
        String reply = a.post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "agreed", "reply_id", rowan).getAsJsonObject("comment").get("cid").getAsString();
        TestClient.signIn("13700008671").post("/sicily/v1/comment/publish/", "aweme_id", tide, "text", "me too", "reply_id", rowan, "reply_to_reply_id", reply);
    }

    private static String mention;

    @Test
    public void messageTabShowsFollowDiggAndComment() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        // The strip's first child holds the tab views. This test clicks the last of them, while
        // the other tests click child 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        List<String> texts = new ArrayList<>();
        // Tries up to 100 rounds. collect starts at the decor view, a root, so each call clears
        // texts and refills it with the current screen; after the wait, texts holds the last pass.
        settle(() -> collect(home.getWindow().getDecorView(), texts).contains("what a view"), 100);
        assertTrue(texts.toString(), texts.contains("what a view") && texts.contains("liked your post"));
        // Exactly 3 texts name Rowan, one for each of B's follow, digg and comment rows.
        assertEquals(texts.toString(), 3, texts.stream().filter(text -> text.contains("Rowan")).count());
        // The comment's row opens A's post at B's comment.
        Screens.find(home.getWindow().getDecorView(), "what a view").performClick();
        // Robolectric records the started activity instead of running it, so the intent is taken
        // here and the detail page is built from it below.
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(post), "comment", post.getStringExtra("account_type"));
        SlidesDetailActivity detail = Robolectric.buildActivity(SlidesDetailActivity.class, post).setup().get();
        // Reusing texts is fine, because collect clears it when started at the detail page's root.
        settle(() -> collect(detail.getWindow().getDecorView(), texts).contains("what a view"), 100);
        assertTrue(texts.toString(), texts.contains("what a view") && texts.contains("morning on the pier"));
    }

    @Test
    public void aReplyToAsCommentSaysItRepliedToA() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        List<String> texts = new ArrayList<>();
        settle(() -> collect(home.getWindow().getDecorView(), texts).contains("same here"), 100);
        // collect walks the views depth first, so a row's label comes right after its comment
        // text. If "same here" were missing, indexOf gives -1 and get(0) reads the first text, so
        // the assertion fails and shows the whole list.
        assertEquals(texts.toString(), "replied to you", texts.get(texts.indexOf("same here") + 1));
    }

    @Test
    public void aMentionOpensThePostAtItsComment() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        // Searches for the row each round until it exists, then finds it again to click it.
        settle(() -> Screens.find(home.getWindow().getDecorView(), "@user1001 look") != null, 100);
        Screens.find(home.getWindow().getDecorView(), "@user1001 look").performClick();
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(post.getExtras()), mention, post.getStringExtra("cid"));
    }

    @Test
    public void aReplyToAsReplyIsANotice() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        List<String> texts = new ArrayList<>();
        settle(() -> collect(home.getWindow().getDecorView(), texts).contains("me too"), 100);
        assertTrue(texts.toString(), texts.contains("me too"));
    }

    @Test
    public void aRowsSheetNamesWhatItsItemsDo() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> Screens.find(home.getWindow().getDecorView(), "what a view") != null, 100);
        // The comment's sheet deletes the notice; the follower's removes the follower.
        Screens.find(home.getWindow().getDecorView(), "what a view").performLongClick();
        // The long click opens a sheet as a dialog, and the latest dialog's texts are its items.
        List<String> sheet = collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), sheet.contains("Delete"));
        // A second long click opens a new sheet, which becomes the latest dialog, so the next read
        // sees the follow row's items.
        Screens.find(home.getWindow().getDecorView(), "started following you").performLongClick();
        sheet = collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), sheet.containsAll(List.of("Remove follower", "Delete")));
    }

    @Test
    public void aRowsSheetDeletesTheNoticeAndRemovesTheFollower() throws Exception {
        // Adds its own post, follower and comment, so the deletions leave alone the seeded rows
        // the other tests look for.
        TestClient a = TestClient.signIn("13800000301");
        String post = a.publish("rock pools");
        TestClient b = TestClient.signIn("13700008800");
        b.get("/sicily/v1/commit/follow/user/", "user_id", a.uid, "type", "1");
        TestClient.signIn("13700008801").post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "crabs everywhere");
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        View root = home.getWindow().getDecorView();
        // layOut runs before find so the list has bound its rows.
        settle(() -> Screens.find(layOut(root), "crabs everywhere") != null, 100);
        // Delete on the comment's row, which leaves the list at once; Remove follower, confirmed, on B's follow row (the newest one).
        Screens.find(root, "crabs everywhere").performLongClick();
        // Lays out the latest dialog, the row's sheet, so its items exist to be found.
        Screens.find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Delete").performClick();
        List<String> texts = new ArrayList<>();
        settle(() -> !collect(root, texts).contains("crabs everywhere"), 20);
        // The seeded "what a view" row is still there, so the delete removed only the one row.
        assertTrue(texts.toString(), !texts.contains("crabs everywhere") && texts.contains("what a view"));
        Screens.find(root, "started following you").performLongClick();
        Screens.find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Remove follower").performClick();
        // The confirmation dialog shows Remove follower again; clicking the clickable view of its
        // last match confirms.
        Screens.clickable(Screens.last(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Remove follower")).performClick();
        // The condition is never true, so all 20 rounds run and the removal has time to reach the
        // server.
        settle(() -> false, 20);
        // The new follower followed only A, so removing it brings its following count to 0.
        assertEquals(0, b.get("/sicily/v1/user/profile/self/").getAsJsonObject("user").get("following_count").getAsInt());
        // The 消息 tab opened again lists neither row.
        MainActivity again = Screens.home();
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> collect(again.getWindow().getDecorView(), texts).contains("what a view"), 100);
        // Exactly one follow row is left, B's from the class setup, while the removed follower's
        // row is gone.
        assertTrue(texts.toString(), texts.contains("what a view") && !texts.contains("crabs everywhere")
                && texts.stream().filter("started following you"::equals).count() == 1);
    }

    @Test
    public void aPostsHiddenRemindersStayHiddenOnTheNextOpening() throws Exception {
        // Uses its own post and comment so hiding reminders leaves the seeded rows alone.
        String post = TestClient.signIn("13800000301").publish("drift wood");
        TestClient.signIn("13700008950").post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "sanded by sea");
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> Screens.find(layOut(home.getWindow().getDecorView()), "sanded by sea") != null, 100);
        // Hide reminders, confirmed, on the comment's row; the tab opened again offers to turn them back on.
        Screens.find(home.getWindow().getDecorView(), "sanded by sea").performLongClick();
        Screens.find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Hide reminders").performClick();
        // The confirmation repeats Hide reminders; its last match confirms.
        Screens.clickable(Screens.last(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Hide reminders")).performClick();
        settle(() -> false, 20);
        MainActivity again = Screens.home();
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle(() -> Screens.find(layOut(again.getWindow().getDecorView()), "sanded by sea") != null, 100);
        Screens.find(again.getWindow().getDecorView(), "sanded by sea").performLongClick();
        List<String> sheet = collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // The hidden row's sheet now offers Remind me in place of Hide reminders.
        assertTrue(sheet.toString(), sheet.contains("Remind me") && !sheet.contains("Hide reminders"));
    }

    @Test
    public void aRowDeletedAfterTheNetworkWentAwayStaysAndSaysSo() throws Exception {
        String post = TestClient.signIn("13800000301").publish("tide tables");
        TestClient.signIn("13700008951").post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "low at noon");
        TestClient.signIn("13700008952").post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "high at six");
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0301");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(2).performClick();
        View root = home.getWindow().getDecorView();
        settle(() -> Screens.find(layOut(root), "low at noon") != null, 100);
        Screens.find(root, "high at six").performLongClick();
        Screens.find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Delete").performClick();
        // While online, the delete takes the row away within 20 rounds.
        settle(() -> !collect(root, new ArrayList<>()).contains("high at six"), 20);
        // The network goes away while the tab is open; Delete on the other row then keeps it and tells why.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be put back below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The broadcast lets the app's monitor learn of the lost network while the tab is open.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> false, 10);
        Screens.find(root, "low at noon").performLongClick();
        Screens.find(layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Delete").performClick();
        // While offline, this delete leaves its row in the list.
        settle(() -> false, 10);
        // The network comes back before the next test, which shares the app's monitor.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> false, 10);
        List<String> shown = new ArrayList<>();
        // Reads every window the window manager holds, not just the activity's, since the network
        // message may show in a window of its own.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
            shown.addAll(collect(window.getRootView(), new ArrayList<>()));
        }
        // The network message together with the kept row shows the delete failed without losing
        // the row.
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.network_unavailable)) && shown.contains("low at noon"));
    }

    /** The texts shown under this view, from its root laid out first. */
    static List<String> collect(View view, List<String> texts) {
        // Called on a root, it clears the list and lays out the tree, so each call from a root
        // gives a fresh snapshot; the recursive calls on children only append.
        if (view == view.getRootView()) {
            texts.clear();
            layOut(view);
        }
        // isShown is false when this view or any ancestor is not visible, so hidden texts are left
        // out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Visits children in index order, depth first, so texts keep the order of the views on
        // screen.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
