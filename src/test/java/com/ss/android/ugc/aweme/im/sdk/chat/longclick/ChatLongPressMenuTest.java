/*
 * Builds a chat list for each case, with one message, and long-presses its bubble.
 * longPressFirstRow creates a fresh activity and RecyclerView, sets the current user to 1001 and
 * feeds one Message2 through a ChatListener adapter. It lays the list out, long-clicks the
 * holder's focus view and returns the latest popup from the shadow application. The list and
 * msgStatus fields carry state between that helper and the assertions: textOfFirstRow reads the
 * list last built, and msgStatus decides the status of the next message. After each test the user
 * provider is cleared.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * The chat list's long-press menu: a long press on the bubble of one's own sent mention message
 * opens the menu with delete offered and forward not; one on a received picture opens it without
 * copy; a received voice shows its length and a game invite, received or sent, its title; resend
 * is offered on one's own message only when it failed to send (copy, quote and delete are run in a
 * chat from the homepage in SingleChatTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLongPressMenuTest {
    /**
     * The list from the latest longPressFirstRow call; each call replaces it.
     */
    private RecyclerView list;
    /**
     * Status given to each built message; JUnit makes a new instance per test, so every test
     * starts at 2 unless it changes the value.
     */
    private int msgStatus = 2;

    @After
    public void signOut() {
        // Clears the current user, so a later test does not inherit user 1001.
        ImClient.getInstance().userProvider = null;
    }

    @Test
    public void longPressOnOwnMessageShowsTheMenuWithDelete() {
        // Sender 1001 equals the provider's user, so the message counts as one's own.
        PopupWindow menu = longPressFirstRow(31, 1001L, "{\"text\":\"hi\",\"itemId\":\"1\"}");
        assertTrue(menu.isShowing());
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.im_menu_delete).getVisibility());
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.im_menu_forward).getVisibility());
    }

    @Test
    public void copyOnAMentionMessageCopiesItsText() {
        PopupWindow menu = longPressFirstRow(31, 1001L, "{\"text\":\"hi\",\"itemId\":\"1\"}");
        menu.getContentView().findViewById(R.id.im_menu_copy).performClick();
        // Reads the clipboard through the list's context, since the copy ran on that list's
        // activity.
        ClipboardManager clipboard = (ClipboardManager) list.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void longPressOnReceivedPictureShowsTheMenuWithoutCopy() {
        // Sender 2002 differs from the current user 1001, so this picture is received.
        PopupWindow menu = longPressFirstRow(2, 2002L, "{\"url\":{\"uri\":\"p1\",\"url_list\":[\"http://cdn.example/p1.jpg\"]},\"width\":100,\"height\":80}");
        assertTrue(menu.isShowing());
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.im_menu_copy).getVisibility());
    }

    @Test
    public void voiceAndGameRowsShowTheirContent() {
        // Each call builds a new list, and each assertion reads the row the call just before it
        // built.
        longPressFirstRow(17, 2002L, "{\"duration\":12000}");
        assertEquals("12''", textOfFirstRow(R.id.duration_view));
        longPressFirstRow(79, 2002L, "{\"title\":\"Chess\",\"gameId\":\"g1\",\"status\":3}");
        assertEquals("Chess", textOfFirstRow(R.id.im_game_title));
        longPressFirstRow(79, 1001L, "{\"title\":\"Go\",\"gameId\":\"g2\",\"status\":3}");
        assertEquals("Go", textOfFirstRow(R.id.im_game_title));
    }

    @Test
    public void resendIsOfferedOnlyOnAFailedMessage() {
        PopupWindow menu = longPressFirstRow(7, 1001L, "{\"text\":\"hi\"}");
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.im_menu_retry).getVisibility());
        // Only the status changes between the two presses, so the retry item's visibility depends
        // on the status alone.
        msgStatus = 3;
        menu = longPressFirstRow(7, 1001L, "{\"text\":\"hi\"}");
        TextView resend = menu.getContentView().findViewById(R.id.im_menu_retry);
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals("Resend", resend.getText().toString());
    }

    private String textOfFirstRow(int id) {
        // Fails with an exception if position 0 has no holder or the row lacks the view.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /** Shows one message in the chat list and long-presses its bubble; the menu it opened. */
    private PopupWindow longPressFirstRow(int msgType, long sender, String content) {
        // Pauses frame callbacks, so layout happens only through the explicit calls below.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Sets the user before the message is bound, so the sender check at binding sees 1001.
        ImClient.getInstance().userProvider = () -> 1001L;

        Message2 message = new Message2();
        message.setUuid("m1");
        message.setConversationId("c1");
        message.setMsgType(msgType);
        message.setSender(sender);
        message.setMsgStatus(msgStatus);
        message.setContent(content);
        ChatListener adapter = new ChatListener(new ChatParams());
        list.setAdapter(adapter);
        adapter.handleMessages(Collections.singletonList(message), 4, "test");
        // Measures and lays out at 1080 by 1920, so that a holder exists at position 0; without
        // this the lookup below gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BaseChatViewHolder<?> holder = (BaseChatViewHolder<?>) list.findViewHolderForAdapterPosition(0);

        // The long click must be handled; the menu is then the most recent popup the shadow
        // application recorded.
        assertTrue(holder.focusListener.view.performLongClick());
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }
}
