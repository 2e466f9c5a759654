/*
 * Drives the chat input bar of A's chat with B end to end under Robolectric, against servers
 * started once for the class. B signs in as a TestClient and follows A, then
 * SingleChatTest.openChatWith opens the chat from the home screen. The audio, emoji and more
 * switches are then clicked in turn, and each check reads the views that switch shows or hides.
 * Waits use settle with a bound, and layOut is applied before a RecyclerView's holders or a grid's
 * children are read.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.layOut;
import static server.Screens.last;
import static server.Screens.settle;

import android.Manifest;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ImDatabaseTest;
import com.ss.android.ugc.aweme.im.saas.SingleChatTest;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.PlainViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * The chat's channel bar, from the homepage against the servers' stand-in, in A's chat with B (the
 * two follow each other): it turns to hold-to-talk, opens the emoji panel, whose picked emoji is
 * sent and shows as its picture in A's text row, and opens the more sheet, whose album channel
 * opens the album for the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void channelBarOpensEachChannelAndSendsAnEmoji() throws Exception {
        TestClient b = TestClient.signIn("13700000731");
        // Granted before the home screen starts, so storage checks in the later album path pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Screens.home();
        // ImDatabaseTest.signIn signs A in and returns A's id, which B's follow request sends as
        // user_id.
        b.post("/sicily/v1/commit/follow/user/", "user_id", ImDatabaseTest.signIn("13700000730"), "type", "1");
        ChatRoomActivity chat = SingleChatTest.openChatWith(home, b);
        InputViewAb input = (InputViewAb) chat.chatFragment.chatPanel.getInputView();
        RecyclerView rows = chat.chatFragment.chatPanel.recyclerView;

        // Hold-to-talk replaces typing: the audio bar is shown and the edit text is gone.
        chat.findViewById(R.id.im_btn_audio_input_switch).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.im_chat_audio_bar).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.im_chat_edit_text).getVisibility());

        // The emoji panel in place of the keyboard: its first emoji, sent
        chat.findViewById(R.id.im_btn_none_input_switch).performClick();
        // The emoji switch brings the edit text back and puts the emoji panel's view as the first
        // child of the input's panel.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.im_chat_edit_text).getVisibility());
        assertSame(input.emojiPanel.getView(), ((ViewGroup) input.getPanelView()).getChildAt(0));
        GridView emojis = layOut(input.emojiPanel.getView()).findViewById(R.id.bp1);
        // Picks the grid's first emoji; after sending, a row showing "[e1]" is expected.
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        chat.findViewById(R.id.btn_send).performClick();
        // last returns the latest view in the rows that shows "[e1]", and null until the sent
        // message is on screen.
        settle(() -> last(layOut(rows), "[e1]") != null, 100);
        TextView shown = (TextView) last(rows, "[e1]");
        assertTrue(rows.findContainingViewHolder(shown) instanceof PlainViewHolder);
        // The span range 0 to 4 covers exactly the four characters of "[e1]", and a single
        // ImageSpan means they are drawn as one picture.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, 4, ImageSpan.class).length);

        // The more sheet, and its album channel
        chat.findViewById(R.id.im_btn_misc_input_switch).performClick();
        // Opening the more sheet hides the inline panel.
        assertEquals(View.GONE, input.getPanelView().getVisibility());
        // The sheet is a child fragment; running pending transactions makes it findable by its tag
        // right away.
        input.fragment.getChildFragmentManager().executePendingTransactions();
        QuickSendDialogFragment sheet = (QuickSendDialogFragment) input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog");
        settle(() -> sheet.panelView.getAdapter().getItemCount() > 0, 50);
        // The sheet's first item is a QuickSendPanel whose own list holds the channels, and the
        // album is its first.
        RecyclerView channels = ((QuickSendPanel) layOut(sheet.panelView).findViewHolderForAdapterPosition(0)).recyclerView;
        layOut(channels).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult[] album = {null};
        // The same one-slot array wait as above, here on the chat activity's starts for a result.
        settle(() -> (album[0] = shadowOf(chat).getNextStartedActivityForResult()) != null, 50);
        assertEquals(MediaChooseActivity.class.getName(), album[0].intent.getComponent().getClassName());
        // The album is opened for a result with request code 2001.
        assertEquals(2001, album[0].requestCode);
    }
}
