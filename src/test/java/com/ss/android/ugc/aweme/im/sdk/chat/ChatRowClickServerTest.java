/*
 * Drives the app's homepage and chat screens under Robolectric against test servers started once
 * for the class, with a second signed-in user, B, driven through TestClient to write, send or
 * publish to A. Each test signs A in on the homepage, has B open the chat with hiFrom, waits with
 * settle for the rows it expects, then acts on the rows' view holders and checks what was started
 * or played. The quote tests share quoteAndReply, which quotes B's second message and sends a
 * reply, and quote, which finds the reply's quote view by its tag. tap feeds a real down and up
 * pair through touch dispatch, so handlers reading touch events, not only click listeners, see it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.AudioPlayerManager;
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.activity.RefMsgDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceUnreadViewHolder;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.MediaBrowserActivity;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.adapter.MsgDetailAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A tap on a chat's row, from the homepage against the servers' stand-in, in A's chat with B
 * opened from the 消息 tab's Chats row: a quote opens the message it quotes, a voice message A sent
 * plays and stops, a post's card opens the post's detail (a picture's tap: ChatPictureServerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRowClickServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    /** Each test signs its own user in on the homepage: the account's login state outlives a test's app. */
    @After
    public void signOut() throws Exception {
        Screens.signOut();
    }

    @Test
    public void aQuoteTappedOpensTheMessageItQuotes() throws Exception {
        TestClient b = TestClient.signIn("13700281017");
        MainActivity home = Screens.home();
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, Screens.signIn("13700281016")));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        // Waits until B's hi is the chat's single row, so position 0 has a bound holder to
        // long-press below.
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // B's row's Quote, and A's reply under it
        ((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(0)).focusListener.view.performLongClick();
        // The long-press shows the row's menu as a popup window, which the application's shadow
        // hands back as its latest; its quote entry makes the next message sent quote B's row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_quote).performClick();
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("a reply");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        // Two rows once A's reply shows, and the reply must hold a view reading B's nickname and
        // text, which is the quote the tap below targets.
        settle(() -> rows.getAdapter().getItemCount() == 2 && find(layOut(rows), b.nickname + ": hi A") != null, 100);

        // A tap on the reply's quote opens B's message in full
        find(rows, b.nickname + ": hi A").performClick();
        // Robolectric records started activities instead of running them, so the test reads the
        // intent and builds the activity from it itself.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefMsgDetailActivity.class.getName(), open.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the text is read.
        RefMsgDetailActivity quoted = Robolectric.buildActivity(RefMsgDetailActivity.class, open).setup().get();
        assertEquals("hi A", RefMsgDetailActivity.getContentTextOf(quoted).getText().toString());
    }

    @Test
    public void aQuotedPictureTappedOpensTheBrowserOnIt() throws Exception {
        TestClient b = TestClient.signIn("13700302001");
        MainActivity home = Screens.home();
        Screens.signIn(home, "13700302000");
        // A is signed in before hiFrom, so the current uid is A's and B's messages go to A.
        String id = hiFrom(b, AccountProxy2.shared.currentUid());
        // B's second message carries a picture's JSON with a 40 by 30 size; quoteAndReply quotes
        // this message at row 1.
        b.send(id, 1, 27, "{\"url\":{\"oid\":\"reef\",\"origin_url_list\":[\"https://api.example/obj/reef\"],\"medium_url_list\":[\"https://api.example/obj/reef\"]},\"width\":40,\"height\":30}");
        RecyclerView rows = quoteAndReply(Screens.openChat(home, id));
        // The picture's uuid is read from its row before the tap, since it is what the browser's
        // page must show.
        String picture = ((BaseChatViewHolder<?>) rows.findViewHolderForAdapterPosition(1)).extraCallback.getUuid();

        // A tap on the reply's quote opens the browser on B's picture, as a tap on the picture does
        tap(quote(layOut(rows)));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaBrowserActivity.class.getName(), open.getComponent().getClassName());
        MediaBrowserActivity browser = Robolectric.buildActivity(MediaBrowserActivity.class, open).setup().get();
        RecyclerView pages = browser.findViewById(com.ss.android.ugc.aweme.R.id.message_list);
        // Waits until the browser lists exactly one page, the quoted picture.
        settle(() -> pages.getAdapter().getItemCount() == 1, 50);
        // Laying the window out gives the pages their size; without it no item counts as
        // completely visible and the position below would be -1.
        layOut(browser.getWindow().getDecorView());
        int page = ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        assertEquals(picture, ((MsgDetailAdapter) pages.getAdapter()).getData().get(page).msg.getUuid());
    }

    @Test
    public void aQuotedEmojiTappedShowsTheEmoji() throws Exception {
        TestClient b = TestClient.signIn("13700302003");
        MainActivity home = Screens.home();
        Screens.signIn(home, "13700302002");
        String id = hiFrom(b, AccountProxy2.shared.currentUid());
        // B's second message carries an emoji's JSON with a 120 by 90 size, quoted at row 1 by
        // quoteAndReply.
        b.send(id, 1, 5, "{\"url\":{\"uri\":\"kelp\",\"url_list\":[\"https://api.example/obj/kelp\"]},\"width\":120,\"height\":90,\"imageType\":\"png\"}");
        RecyclerView rows = quoteAndReply(Screens.openChat(home, id));

        // A tap on the reply's quote shows B's emoji, at a size
        tap(quote(layOut(rows)));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefMsgDetailActivity.class.getName(), open.getComponent().getClassName());
        RefMsgDetailActivity quoted = Robolectric.buildActivity(RefMsgDetailActivity.class, open).setup().get();
        View emoji = layOut(quoted.getWindow().getDecorView()).findViewById(com.ss.android.ugc.aweme.R.id.ref_msg_detail_emoji);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        // Width and height above one show the emoji view was laid out at a size rather than
        // collapsed; the message gives the size on failure, for example 0x0.
        assertTrue(emoji.getWidth() + "x" + emoji.getHeight(), emoji.getWidth() > 1 && emoji.getHeight() > 1);
    }

    /** B's second message, once the chat shows it, quoted from its row's menu; A's reply under it sent; the chat's rows. */
    private static RecyclerView quoteAndReply(ChatRoomActivity chat) throws Exception {
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        // Rows 0 and 1 are B's hi and B's second message; row 1 must also have a holder after
        // layout, since the long-press below needs it.
        settle(() -> rows.getAdapter().getItemCount() == 2 && layOut(rows).findViewHolderForAdapterPosition(1) != null, 100);
        ((BaseChatViewHolder<?>) rows.findViewHolderForAdapterPosition(1)).focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_quote).performClick();
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("a reply");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        // Three rows once A's reply shows, and the wait also needs a quote view somewhere under
        // them.
        settle(() -> rows.getAdapter().getItemCount() == 3 && quote(layOut(rows)) != null, 100);
        // Clears the intents recorded so far, so a caller's next getNextStartedActivity returns
        // only the one its tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return rows;
    }

    /** The quote shown in a row under the view (its click type 50), null while none is. */
    private static View quote(View view) {
        // equals on a boxed 50 returns false for a null or non-Integer tag, so views without this
        // tag are passed over.
        if (Integer.valueOf(50).equals(view.getTag(50331648))) {
            return view;
        }
        // Depth-first in child order, returning the first match; for a view that is not a
        // ViewGroup the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View quote = quote(((ViewGroup) view).getChildAt(i));
            if (quote != null) {
                return quote;
            }
        }
        return null;
    }

    @Test
    public void aVoiceMessageSentPlaysOnATapAndStopsOnTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's shadow info is changed in place, so the app's later check on RECORD_AUDIO
        // finds it requested and granted.
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.requestedPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
        self.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // Every source the shadow player opens reports a 5000 ms duration and no preparation
        // delay, so playback starts at once and outlasts the stop tap.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        TestClient b = TestClient.signIn("13700287011");
        MainActivity home = Screens.home();
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, Screens.signIn("13700287010")));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // A voice message held two seconds on the hold-to-talk bar (the shadow recorder writes nothing: the test fills its file)
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_audio_input_switch).performClick();
        View bar = chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_audio_bar);
        // The condition never holds, so settle cannot end early: the call only lets the switch to
        // the audio bar finish before the touch.
        settle(() -> false, 10);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(() -> false, 20);
        // Each file the recorder opened under files/im gets a few bytes so the message has
        // something to send; listFiles returns null if the directory was never made, which fails
        // here.
        for (File recording : new File(app.getFilesDir(), "im").listFiles()) {
            Files.write(recording.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        // Lifting at the press point, inside the bar, ends the recording and sends it; the slid-up
        // test below lifts past the cancel distance instead.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Row 1 must be A's own voice row with its send status, and B must have pulled a second
        // message.
        settle(() -> b.pulled().size() == 2 && layOut(rows).findViewHolderForAdapterPosition(1) instanceof VoiceStatusViewHolder, 100);

        // A tap on it plays it, the next stops it
        AudioPlayerManager player = chat.chatFragment.chatPanel.audioRecorder.playHelper.player;
        // The supplier rereads the player's field on every call and treats a null player as not
        // playing.
        BooleanSupplier playing = () -> player.mediaPlayer != null && player.mediaPlayer.isPlaying();
        tap(((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view);
        settle(playing, 50);
        assertTrue(playing.getAsBoolean());
        tap(((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view);
        // The second tap on the same row must stop what the first started.
        settle(() -> !playing.getAsBoolean(), 20);
        assertFalse(playing.getAsBoolean());
    }

    @Test
    public void aVoiceMessageFromTheOtherUserPlaysOnATapAndStopsOnTheNext() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        TestClient b = TestClient.signIn("13700301011");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700301010");
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, a));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // B's device sends a voice message: its recording uploaded, the message naming the upload
        byte[] recording = {0, 0, 0, 8, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        // B uploads the recording and sends A a message naming the upload, with 2000 passed as its
        // length.
        b.sendVoice(a, recording, 2000);
        // An incoming voice row not yet played shows as VoiceUnreadViewHolder, unlike A's own
        // VoiceStatusViewHolder.
        settle(() -> rows.getAdapter().getItemCount() == 2 && layOut(rows).findViewHolderForAdapterPosition(1) instanceof VoiceUnreadViewHolder, 100);

        // A tap on it plays the file fetched from the servers, the next stops it
        AudioPlayerManager player = chat.chatFragment.chatPanel.audioRecorder.playHelper.player;
        BooleanSupplier playing = () -> player.mediaPlayer != null && player.mediaPlayer.isPlaying();
        tap(((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view);
        settle(playing, 100);
        assertTrue(playing.getAsBoolean());
        // Exactly one file under files/im_media, byte-equal to B's recording, shows the played
        // file was fetched from the servers.
        File[] fetched = new File(RuntimeEnvironment.getApplication().getFilesDir(), "im_media").listFiles();
        assertTrue(fetched != null && fetched.length == 1 && java.util.Arrays.equals(recording, Files.readAllBytes(fetched[0].toPath())));
        tap(((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view);
        settle(() -> !playing.getAsBoolean(), 20);
        assertFalse(playing.getAsBoolean());
    }

    @Test
    public void aVoiceMessageSlidUpPastTheCancelDistanceIsNotSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.requestedPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
        self.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        TestClient b = TestClient.signIn("13700440001");
        MainActivity home = Screens.home();
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, Screens.signIn("13700440000")));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // The hold-to-talk bar pressed, the finger slid 60 px up (the bar's cancel distance is 50), held two seconds, lifted
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_audio_input_switch).performClick();
        View bar = chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_audio_bar);
        settle(() -> false, 10);
        // All events of this gesture share one down time, as a real gesture's MotionEvents do.
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(() -> false, 2);
        // Moves to y -10, -30 and -50; from the press at y 10 the last is 60 px up, past the 50 px
        // distance.
        for (int y : new int[] {-10, -30, -50}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        settle(() -> false, 20);
        for (File recording : new File(app.getFilesDir(), "im").listFiles()) {
            Files.write(recording.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        // Lifting still at y -50 keeps the finger past the cancel distance, so the recording must
        // be dropped.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, -50, 0));

        // No voice message: the chat shows B's hi alone, and B gets nothing more
        settle(() -> rows.getAdapter().getItemCount() > 1 || b.pulled().size() > 1, 100);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, b.pulled().size());
    }

    @Test
    public void aSharedPostsCardTappedOpensThePostsDetail() throws Exception {
        TestClient b = TestClient.signIn("13700281019");
        b.post("/sicily/v1/commit/user/", "nickname", "Reef");
        b.publish("kelp at dusk");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700281018");
        // The 发现 feed's post; its author's name opens B's profile beside it, where A follows B, and B follows A back
        ((ViewGroup) ((ViewGroup) home.findViewById(com.ss.android.ugc.sicily.R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        find(home.getWindow().getDecorView(), "发现").performClick();
        View[] item = {null};
        // The one-element array lets the lambda keep the view it found, as a lambda captures only
        // effectively final locals.
        settle(() -> (item[0] = find(home.getWindow().getDecorView(), "kelp at dusk")) != null, 100);
        item[0].performClick();
        // The post's tap was recorded on the homepage activity, so its intent is read there and
        // built into the detail screen.
        SlidesDetailActivity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> detail.findViewById(com.ss.android.ugc.sicily.R.id.name_view) != null && detail.findViewById(com.ss.android.ugc.sicily.R.id.name_view).hasOnClickListeners(), 100);
        detail.findViewById(com.ss.android.ugc.sicily.R.id.name_view).performClick();
        settle(() -> detail.findViewById(com.ss.android.ugc.sicily.R.id.other_profile_follow_button) != null && detail.findViewById(com.ss.android.ugc.sicily.R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        detail.findViewById(com.ss.android.ugc.sicily.R.id.other_profile_follow_button).performClick();
        settle(() -> false, 20);
        // B follows A back by a direct request, so both follow each other before the share.
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        RecyclerView rows = Screens.openChat(home, hiFrom(b, a)).chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // The post's share panel: B among its friends, then the confirm's OK
        detail.findViewById(com.ss.android.ugc.sicily.R.id.share_button_layout).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.ss.android.ugc.sicily.R.id.sicily_share_im_recycler_view) != null, 20);
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(com.ss.android.ugc.sicily.R.id.sicily_share_im_recycler_view);
        settle(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() > 0, 100);
        // The share panel lists B under the nickname Reef set at the start of the test.
        find(layOut(contacts), "Reef").performClick();
        settle(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK") != null, 100);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        settle(() -> rows.getAdapter().getItemCount() == 2 && find(layOut(rows), "kelp at dusk") != null, 100);
        // Drains every intent recorded so far, from the feed, the profile and the share, so the
        // next one read is the card tap's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        // A tap on the card opens the post's detail
        tap(((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(1)).focusListener.view);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent's text is the failure message, and the null check turns a missing intent into
        // a failed assert instead of an exception.
        assertEquals(String.valueOf(open), SlidesDetailActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
    }

    /** A finger's tap on the view, once it counts as a single tap (no second one follows). */
    public static void tap(View view) throws Exception {
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point with the up 50 ms later, short enough to count as a tap
        // rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The wait after the up lets click work the view posted run before the caller looks for
        // its result.
        settle(() -> false, 5);
    }

    /** The other user writes A a first message, which reaches A's chats; the chat's id. */
    private static String hiFrom(TestClient other, String a) throws Exception {
        String chat = other.write(a, "hi A");
        // Waits until A's conversation list holds the chat, so opening it by id finds it.
        settle(() -> ConversationManager.getInstance().getConversation(chat) != null, 100);
        return chat;
    }
}
