package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ShareVideoSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * Posts, voice and forwards in a one-to-one chat, from the homepage against the servers' stand-in:
 * A shares B's post from its detail's share panel to B, whose device pulls it and in whose chat
 * with A it shows as the post's card with its text; hold-to-talk sends a voice message that shows with its
 * holder and reaches B; a message's Forward opens the contact picker, whose search narrows the
 * list and, cleared, gives it back, and whose Send forwards the message to the contact tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShareServerTest {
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
    public void aPostSharedFromItsDetailShowsAsItsCard() throws Exception {
        TestClient b = TestClient.signIn("13700000641");
        b.post("/sicily/v1/commit/user/", "nickname", "Shore");
        String post = b.publish("tide pools at noon");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700000640");
        // The 发现 feed's post; its author's name opens B's profile beside it, where A follows B
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        find(home.getWindow().getDecorView(), "发现").performClick();
        View[] item = {null};
        settle(() -> (item[0] = find(home.getWindow().getDecorView(), "tide pools at noon")) != null, 100);
        item[0].performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> detail.findViewById(R.id.name_view) != null && detail.findViewById(R.id.name_view).hasOnClickListeners(), 100);
        detail.findViewById(R.id.name_view).performClick();
        settle(() -> detail.findViewById(R.id.other_profile_follow_button) != null && detail.findViewById(R.id.other_profile_follow_button).hasOnClickListeners(), 100);
        detail.findViewById(R.id.other_profile_follow_button).performClick();
        settle(() -> false, 20);
        // B follows A back and writes, and A reads it in the 消息 tab's chat with B
        b.post("/sicily/v1/commit/follow/user/", "user_id", a, "type", "1");
        RecyclerView rows = Screens.openChat(home, hiFrom(b, a)).chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);

        // The post's share button, B among the panel's friends, then the confirm's OK
        detail.findViewById(R.id.share_button_layout).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sicily_share_im_recycler_view) != null, 20);
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.sicily_share_im_recycler_view);
        settle(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() > 0, 100);
        layOut(contacts);
        find(contacts, "Shore").performClick();
        settle(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK") != null, 100);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();

        // B pulls the post, and A's chat with B shows it as its card, with the post's text
        settle(() -> b.pulled().size() == 2 && rows.getAdapter().getItemCount() == 2, 100);
        assertEquals(8, (int) b.pulled().get(0).message_type);
        assertTrue(b.pulled().get(0).content.contains(post));
        layOut(rows);
        assertTrue(rows.findViewHolderForAdapterPosition(1) instanceof ShareVideoSendViewHolder);
        assertNotNull(find(rows.findViewHolderForAdapterPosition(1).itemView, "tide pools at noon"));

        // Again from the panel: its last friend entry (更多) opens the contact search, whose 分享 sends it to the one found
        detail.findViewById(R.id.share_button_layout).performClick();
        settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sicily_share_im_recycler_view) != null, 20);
        RecyclerView strip = ShadowDialog.getLatestDialog().findViewById(R.id.sicily_share_im_recycler_view);
        settle(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1, 100);
        strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
        layOut(strip).findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1).itemView.performClick();
        settle(() -> false, 5);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.search_bar)).setText("Sho");
        settle(() -> find(layOut(search), "分享") != null, 60);
        // B, a friend A chats with, is found once
        settle(() -> count(layOut(search), "分享") == 1, 60);
        assertEquals(1, count(search, "分享"));
        find(search, "分享").performClick();
        settle(() -> b.pulled().size() == 3, 100);
        assertEquals(8, (int) b.pulled().get(0).message_type);
    }

    @Test
    public void holdToTalkSendsAVoiceMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.requestedPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
        self.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        TestClient b = TestClient.signIn("13700000643");
        MainActivity home = Screens.home();
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, Screens.signIn("13700000642")));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // The channel bar's hold-to-talk, held two seconds
        chat.findViewById(com.ss.android.ugc.aweme.R.id.im_btn_audio_input_switch).performClick();
        View bar = chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_audio_bar);
        settle(() -> false, 10);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(() -> false, 20);
        // The recorder is a shadow here, which writes nothing: the voice goes into its file
        for (File recording : new File(app.getFilesDir(), "im").listFiles()) {
            Files.write(recording.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        settle(() -> b.pulled().size() == 2 && layOut(rows).findViewHolderForAdapterPosition(1) instanceof VoiceStatusViewHolder, 100);
        assertTrue(rows.findViewHolderForAdapterPosition(1) instanceof VoiceStatusViewHolder);
        assertEquals(17, (int) b.pulled().get(0).message_type);
    }

    @Test
    public void forwardsPickerSearchNarrowsTheListAndClearedGivesItBack() throws Exception {
        TestClient b = TestClient.signIn("13700000645");
        b.post("/sicily/v1/commit/user/", "nickname", "Marin");
        TestClient c = TestClient.signIn("13700000646");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700000644");
        hiFrom(c, a);
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, a));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // B's row's long-press menu, its Forward, and the contact picker it opens
        ((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(0)).focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_forward).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(RelationSelectActivity.class.getName(), open.getComponent().getClassName());
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, open).setup().get();
        RelationFragment list = (RelationFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        settle(() -> list.getAdapter().getCurrentItems().size() >= 2, 100);
        int all = list.getAdapter().getCurrentItems().size();
        EditText search = list.getSearchHeadView().findViewById(com.ss.android.ugc.aweme.R.id.search);
        search.setText("Marin");
        settle(() -> list.getAdapter().getCurrentItems().size() == 1, 100);
        assertEquals(1, list.getAdapter().getCurrentItems().size());
        search.setText("");
        settle(() -> list.getAdapter().getCurrentItems().size() == all, 100);
        assertEquals(all, list.getAdapter().getCurrentItems().size());
        // A tap on B's row picks B, and the confirm forwards the text to B, who pulls it
        find(layOut(list.getRecyclerView()), "Marin").performClick();
        find(list.getTitleBar(), "Send").performClick();
        settle(() -> b.pulled().size() == 2, 100);
        assertEquals(2, b.pulled().size());
        assertTrue(b.pulled().get(0).content.contains("hi A"));
    }

    @Test
    public void forwardsPickerLeavesOutTheSignedInUser() throws Exception {
        TestClient b = TestClient.signIn("13700003411");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700003410");
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(b, a));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        // A replies, then forwards B's message: the picker lists B, not A
        ((EditText) chat.findViewById(com.ss.android.ugc.aweme.R.id.im_chat_edit_text)).setText("hi B");
        chat.findViewById(com.ss.android.ugc.aweme.R.id.btn_send).performClick();
        settle(() -> rows.getAdapter().getItemCount() == 2, 100);
        settle(() -> false, 10);
        ((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(0)).focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_forward).performClick();
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RelationFragment list = (RelationFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        settle(() -> uids(list).contains(b.uid), 100);
        assertTrue(uids(list).contains(b.uid));
        assertFalse(uids(list).contains(a));
    }

    @Test
    public void forwardsPickerListsNoneOfTheUserSignedInBefore() throws Exception {
        TestClient b = TestClient.signIn("13700003501");
        TestClient c = TestClient.signIn("13700003502");
        TestClient e = TestClient.signIn("13700003504");
        MainActivity home = Screens.home();
        String a = Screens.signIn("13700003500");
        hiFrom(c, a);
        Screens.openChat(home, hiFrom(b, a));
        Screens.signOut();
        // D signs in on the same device; E's chat's Forward lists E, and none of A's contacts
        ChatRoomActivity chat = Screens.openChat(home, hiFrom(e, Screens.signIn("13700003503")));
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;
        settle(() -> rows.getAdapter().getItemCount() == 1, 100);
        ((BaseChatViewHolder<?>) layOut(rows).findViewHolderForAdapterPosition(0)).focusListener.view.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ss.android.ugc.aweme.R.id.im_menu_forward).performClick();
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RelationFragment list = (RelationFragment) picker.getSupportFragmentManager().findFragmentById(android.R.id.content);
        settle(() -> uids(list).contains(e.uid), 100);
        assertTrue(uids(list).contains(e.uid));
        assertFalse(uids(list).contains(b.uid));
        assertFalse(uids(list).contains(c.uid));
    }

    /** The uids of the users the picker lists. */
    private static List<String> uids(RelationFragment list) {
        List<String> uids = new ArrayList<>();
        for (Object item : list.getAdapter().getCurrentItems()) {
            if (item instanceof IMUser) {
                uids.add(((IMUser) item).getUid());
            }
        }
        return uids;
    }

    /** How many views under this one show this text. */
    private static int count(View view, String text) {
        int found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The other user writes A a first message, which reaches A's chats; the chat's id. */
    private static String hiFrom(TestClient other, String a) throws Exception {
        String chat = other.write(a, "hi A");
        settle(() -> ConversationManager.getInstance().getConversation(chat) != null, 100);
        return chat;
    }
}
