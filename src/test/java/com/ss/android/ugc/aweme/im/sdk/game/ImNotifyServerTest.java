package com.ss.android.ugc.aweme.im.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ChatListServerTest;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestClient;
import server.TestServers;

/**
 * The IM's game invite jobs that a user reaches from the homepage, against the servers' stand-in:
 * B, on another device, invites A to a game room in their chat; A opens the chat from the 消息 tab's
 * chat list, where the invite shows as its card and asks the game server for its room's state (the
 * game API's request was refused before it went out), while an invite that names no room shows but
 * is not asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ImNotifyServerTest {
    @BeforeClass
    public static void startServers() throws Exception {
        TestServers.start();
    }

    @Test
    public void aGameInviteInAChatAsksForItsRoomState() throws Exception {
        String chat = ChatListServerTest.chatsWithA("13700000651", "13700000652")[0];
        TestClient b = TestClient.signIn("13700000652");
        for (String invite : new String[] {"{\"title\":\"Chess\",\"gameId\":\"g1\",\"roomInfo\":\"r1\",\"status\":1}", "{\"title\":\"Go\",\"gameId\":\"g2\",\"status\":1}"}) {
            b.send(chat, 1, 79, invite);
        }
        RecyclerView rows = ChatListServerTest.openChat(chat).chatFragment.chatPanel.recyclerView;
        ChatListener messages = (ChatListener) rows.getAdapter();
        settle(() -> messages.getItemCount() == 3, 100);
        layOut(rows);
        int chess = row(messages, "Chess");
        int go = row(messages, "Go");
        TextView status = rows.findViewHolderForAdapterPosition(chess).itemView.findViewById(R.id.im_game_status);
        assertEquals(status.getContext().getString(2131756311), status.getText().toString());
        String room = messages.getMessageAt(chess).getUuid();
        settle(() -> !IMGameManager.roomCache.get(room).polling, 100);
        assertFalse(IMGameManager.roomCache.get(room).polling);
        assertFalse(IMGameManager.roomCache.containsKey(messages.getMessageAt(go).getUuid()));
    }

    /** The chat's row of the message whose content holds this text. */
    private static int row(ChatListener messages, String text) {
        for (int row = 0; row < messages.getItemCount(); row++) {
            Message2 message = messages.getMessageAt(row);
            if (message.getContent().contains(text)) {
                return row;
            }
        }
        return -1;
    }
}
