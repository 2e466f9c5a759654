/*
 * Runs the comment UI of a post's detail against the test servers. A class-wide setup seeds
 * accounts, posts, comments and replies through TestClient. Each test signs in through the
 * homepage, opens a feed post by index with detail, then drives the comment list with long
 * presses, taps and the comment input. Waits use Screens.settle with a condition and a round
 * limit. Results are checked on screen or by reading the server back through TestClient, and
 * Screens.signOut runs after each test so every test signs in afresh.
 */
package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.lastShown;
import static server.Screens.layOut;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import org.junit.After;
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
 * The comments of another user's post in its detail (from the homepage's 发现 feed, signed in): a
 * long press on a comment opens its menu, whose Copy copies another's comment; a tap on a comment
 * replies to it, and its author gets a notice; the input's @ lists the users one follows, typing
 * narrows them, and the one picked is mentioned in the comment and gets a notice. On one's own
 * post, a comment's replies open from its footer, and Delete in one's own comment's menu takes it
 * off the list, also once the list has paged in its next comments, and in one's own reply's menu
 * takes the reply off. A reply to a reply shows under its comment naming the one it answers, and a
 * comment sent on a post with replies adds one to the post's count.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMenuServerTest {
    /**
     * The harbour post's author, its commenter and the post id are shared by the tests that open
     * it with detail(phone) and read it back.
     */
    private static TestClient author;
    private static TestClient other;
    private static String post;

    @BeforeClass
    public static void servers() throws Exception {
        // The servers start before any client call, since every call below goes to them.
        TestServers.start();
        TestClient gulls = TestClient.signIn("13700008530");
        // The nickname set here is the name the reply-to-a-reply test expects its new row to show.
        gulls.post("/sicily/v1/commit/user/", "nickname", "Gullwatcher");
        String noon = gulls.publish("gulls at noon");
        // Another account comments. The cid from the returned comment object becomes the reply_id
        // for the post owner's reply on the next line, and that reply sits behind the comment's
        // replies footer.
        String gullsCid = TestClient.signIn("13700008531").post("/sicily/v1/comment/publish/", "aweme_id", noon, "text", "loud gulls")
                .getAsJsonObject("comment").get("cid").getAsString();
        gulls.post("/sicily/v1/comment/publish/", "aweme_id", noon, "text", "they are", "reply_id", gullsCid);
        TestClient reeds = TestClient.signIn("13700007700");
        String river = reeds.publish("reeds by the river");
        String reedsCid = TestClient.signIn("13700007701").post("/sicily/v1/comment/publish/", "aweme_id", river, "text", "green reeds")
                .getAsJsonObject("comment").get("cid").getAsString();
        reeds.post("/sicily/v1/comment/publish/", "aweme_id", river, "text", "cut in spring", "reply_id", reedsCid);
        TestClient notes = TestClient.signIn("13700007002");
        String page = notes.publish("a page of notes");
        // Twenty-one comments, note 01 to note 21 through %02d, so note 21 only shows once the
        // list pages in more, which ownCommentOnTheNextPageDeletes scrolls for.
        for (int i = 1; i <= 21; i++) {
            notes.post("/sicily/v1/comment/publish/", "aweme_id", page, "text", String.format("note %02d", i));
        }
        TestClient owner = TestClient.signIn("13700007000");
        // The tests pick posts by feed index: kites is 1, the notes page 2, reeds 3, gulls 4, and
        // the harbour post below is 0. That is the reverse of the publish order here, so adding or
        // moving a publish shifts those indexes.
        String kites = owner.publish("kites over the dunes");
        String cid = TestClient.signIn("13700007001").post("/sicily/v1/comment/publish/", "aweme_id", kites, "text", "nice kites")
                .getAsJsonObject("comment").get("cid").getAsString();
        owner.post("/sicily/v1/comment/publish/", "aweme_id", kites, "text", "thank you", "reply_id", cid);
        // This top-level comment by the owner is the one the own-post test deletes.
        owner.post("/sicily/v1/comment/publish/", "aweme_id", kites, "text", "my own note");
        author = TestClient.signIn("137 0000 6710");
        other = TestClient.signIn("137 0000 6711");
        post = author.publish("boats in the harbour");
        // This is the comment every detail() call without a comment argument waits for.
        other.post("/sicily/v1/comment/publish/", "aweme_id", post, "text", "first words");
    }

    @After
    public void signOut() throws Exception {
        // Runs after each test, so the next test's sign-in starts with no account signed in.
        Screens.signOut();
    }

    @Test
    public void menuCopiesAnotherUsersComment() throws Exception {
        Activity detail = detail();
        menu(detail, "first words");
        // The menu is the latest dialog, and its Copy item is found by text in the window's decor
        // view.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the comment's text exactly.
        assertEquals("first words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownPostShowsRepliesAndDeletesOwnComment() throws Exception {
        // Index 1 is the kites post, opened with the phone its owner was seeded with, waiting
        // until 'nice kites' is listed.
        Activity detail = detail("137 0000 7000", 1, "nice kites");
        menu(detail, "my own note");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        // Waits up to 100 rounds for the row to leave the list after the delete.
        settle(() -> find(list(detail), "my own note") == null, 100);
        assertNull("deleted comment listed", find(list(detail), "my own note"));

        ((View) Screens.last(list(detail), "View 1 more replies").getParent()).findViewById(R.id.see_more_container).performClick();
        // The reply 'thank you' is listed only after the footer of the comment it answers is
        // tapped, and that comment must stay listed.
        settle(() -> find(list(detail), "thank you") != null, 100);
        assertNotNull("reply listed", find(list(detail), "thank you"));
        assertNotNull("comment listed", find(list(detail), "nice kites"));
    }

    @Test
    public void ownCommentOnTheNextPageDeletes() throws Exception {
        Activity detail = detail("137 0000 7002", 2, "note 01");
        RecyclerView comments = (RecyclerView) list(detail);
        // Each round scrolls to the current last item so the list asks for its next page. The last
        // position grows as pages arrive, so it is read again each time.
        settle(() -> {
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return find(list(detail), "note 21") != null;
        }, 100);
        // A comment that came in on a later page must delete like a first-page one.
        menu(detail, "note 21");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        settle(() -> find(list(detail), "note 21") == null, 100);
        assertNull("deleted comment listed", find(list(detail), "note 21"));
    }

    @Test
    public void ownReplyDeletes() throws Exception {
        // Index 3 is the reeds post, where the owner's reply 'cut in spring' stays hidden until
        // its comment's footer is tapped.
        Activity detail = detail("137 0000 7700", 3, "green reeds");
        ((View) Screens.last(list(detail), "View 1 more replies").getParent()).findViewById(R.id.see_more_container).performClick();
        settle(() -> find(list(detail), "cut in spring") != null, 100);
        menu(detail, "cut in spring");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        settle(() -> find(list(detail), "cut in spring") == null, 100);
        assertNull("deleted reply listed", find(list(detail), "cut in spring"));
    }

    @Test
    public void replyToAReplyShowsUnderItsComment() throws Exception {
        // Index 4 is the gulls post. This phone is not among the seeded accounts, so its only part
        // is the reply it sends.
        Activity detail = detail("137 0000 8532", 4, "loud gulls");
        ((View) Screens.last(list(detail), "View 1 more replies").getParent()).findViewById(R.id.see_more_container).performClick();
        settle(() -> find(list(detail), "they are") != null, 100);
        // Tapping the reply 'they are' opens the input as a reply to that reply.
        View input = reply(detail, "they are");
        ((EditText) input.findViewById(R.id.comment_input_edit_text)).setText("agreed");
        input.findViewById(R.id.send_btn).performClick();
        settle(() -> find(list(detail), "agreed") != null, 100);
        View row = find(list(detail), "agreed");
        // Climbs from the matched text view to the row that is a direct child of the RecyclerView,
        // where the reply's name view is.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The new reply's row must name Gullwatcher, the nickname given at setup to the author of
        // 'they are'.
        assertEquals("Gullwatcher", ((TextView) row.findViewById(R.id.reply_name_view)).getText().toString());
    }

    @Test
    public void sentCommentAddsOneToTheCountOfAPostWithReplies() throws Exception {
        Activity detail = detail("137 0000 8533", 4, "loud gulls");
        TextView count = detail.findViewById(R.id.comment_count_view);
        // The count text is a three-character label before the number, so substring(3) of '评论 2'
        // gives 2.
        int before = Integer.parseInt(count.getText().toString().substring(3));
        detail.findViewById(R.id.comment_action_button).performClick();
        View input = Screens.commentInput((FragmentActivity) detail);
        ((EditText) input.findViewById(R.id.comment_input_edit_text)).setText("white wings");
        input.findViewById(R.id.send_btn).performClick();
        // Waits for both the new row and the count raised by one, so a row that shows before the
        // count updates does not end the wait.
        settle(() -> find(list(detail), "white wings") != null && ("评论 " + (before + 1)).contentEquals(count.getText()), 100);
        assertEquals("评论 " + (before + 1), count.getText().toString());
    }

    @Test
    public void replyTellsTheCommentsAuthor() throws Exception {
        Activity detail = detail();
        View input = reply(detail, "first words");
        EditText text = input.findViewById(R.id.comment_input_edit_text);
        // Replying to another's comment sets the input's hint to the reply prefix plus that
        // commenter's nickname.
        assertEquals("回复 @" + other.nickname, text.getHint().toString());
        text.setText("me too");
        input.findViewById(R.id.send_btn).performClick();
        // The condition is never true, so this always waits all 40 rounds, giving the send time to
        // reach the server before it is read back.
        settle(() -> false, 40);

        // Reads back as the author. The first listed comment's cid fetches its replies, and the
        // first of those must be the one just sent.
        String cid = author.get("/sicily/v1/comment/list/", "aweme_id", post).getAsJsonArray("comments").get(0).getAsJsonObject().get("cid").getAsString();
        assertEquals("me too", author.get("/sicily/v1/comment/list/reply/", "comment_id", cid).getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
        // The commenter's notices in group 650 must hold the reply's text.
        assertTrue(other.get("/sicily/v1/notice/", "notice_group", "650").toString().contains("me too"));
    }

    @Test
    public void atButtonMentionsAFollowedUser() throws Exception {
        TestClient marta = TestClient.signIn("137 0000 6900");
        TestClient bruno = TestClient.signIn("137 0000 6901");
        marta.post("/sicily/v1/commit/user/", "nickname", "Marta", "avatar_uri", "tos-marta");
        bruno.post("/sicily/v1/commit/user/", "nickname", "Bruno", "avatar_uri", "tos-bruno");
        TestClient me = TestClient.signIn("13700006902");
        // Following both accounts gives the @ list two entries to narrow.
        me.post("/sicily/v1/commit/follow/user/", "user_id", marta.uid);
        me.post("/sicily/v1/commit/follow/user/", "user_id", bruno.uid);
        Activity detail = detail("137 0000 6902");
        detail.findViewById(R.id.comment_action_button).performClick();
        View input = Screens.commentInput((FragmentActivity) detail);
        EditText text = input.findViewById(R.id.comment_input_edit_text);
        // The mention button puts an @ into the empty input and opens the list of followed users.
        input.findViewById(R.id.iv_mention).performClick();
        settle(() -> lastShown(layOut(input), "Bruno") != null, 100);
        assertEquals("@", text.getText().toString());
        text.append("Ma");
        // Typing 'Ma' after the @ must hide Bruno and keep Marta shown.
        settle(() -> lastShown(layOut(input), "Bruno") == null && lastShown(input, "Marta") != null, 100);
        assertNull(lastShown(input, "Bruno"));
        Screens.clickable(lastShown(input, "Marta")).performClick();
        // Picking Marta replaces the typed '@Ma' with '@Marta' and a trailing space.
        assertEquals("@Marta ", text.getText().toString());
        text.append("look");
        input.findViewById(R.id.send_btn).performClick();
        settle(() -> false, 40);

        String comments = me.get("/sicily/v1/comment/list/", "aweme_id", post).toString();
        // The stored comment must carry both its text and Marta's uid.
        assertTrue(comments, comments.contains("\"text\":\"@Marta look\"") && comments.contains("\"user_id\":\"" + marta.uid + "\""));
        // Marta's notices in group 650 must include an entry with an at key.
        assertTrue(marta.get("/sicily/v1/notice/", "notice_group", "650").toString().contains("\"at\":"));
    }

    /** The post's detail, opened from the 发现 feed once signed in, with its comments listed. */
    private static Activity detail() throws Exception {
        // The account used here is neither the harbour post's author nor its commenter, and the
        // post is opened at feed index 0.
        return detail("137 0000 6712");
    }

    private static Activity detail(String phone) throws Exception {
        return detail(phone, 0, "first words");
    }

    /** The feed's post at this index, opened signed in with this phone, once it lists this comment. */
    private static Activity detail(String phone, int index, String comment) throws Exception {
        MainActivity home = Screens.home();
        signIn(home, phone);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        // The second tab was tapped on the line above, and its feed list sits inside the feed
        // container.
        ViewGroup feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        // Waits until the feed holds more than index rows, so getChildAt(index) below has a row to
        // tap.
        settle(() -> layOut(feed).getChildCount() > index, 100);
        feed.getChildAt(index).performClick();
        // The tap recorded a started activity, and its intent is rebuilt into a real
        // SlidesDetailActivity.
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> find(list(detail), comment) != null, 100);
        return detail;
    }

    private static View list(Activity detail) {
        // The list is looked up again on each call, after layOut of the decor view, rather than
        // kept between calls.
        return layOut(detail.getWindow().getDecorView()).findViewById(R.id.comment_list);
    }

    /** The comment input a tap on the comment of this text opens, a reply to it. */
    private static View reply(Activity detail, String comment) throws Exception {
        Screens.clickable(find(list(detail), comment)).performClick();
        return Screens.commentInput((FragmentActivity) detail);
    }

    /** A long press on the comment's row opens its menu. */
    private static void menu(Activity detail, String comment) throws Exception {
        View row = find(list(detail), comment);
        // Climbs to the row that is a direct child of the RecyclerView and long-presses that, not
        // the text view the search found.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // After ten rounds of waiting, the latest dialog must be the showing menu.
        settle(() -> false, 10);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("menu shown", menu != null && menu.isShowing());
        // Lays out the menu's decor view before callers search it for Copy or Delete.
        layOut(menu.getWindow().getDecorView());
    }
}
