/*
 * Holds two Robolectric tests of the session list. The first taps the title bar's right view and
 * builds the started intent as RelationSelectActivity, checking the fragment in its content view.
 * The second runs connectIm first, which waits for IM init and marks the websocket connected. It
 * then adds a chat with addChat before longPressChatRow opens the list and long-presses that
 * chat's row. It picks the mute item from the menu and uses pendingUpsert to search the IM request
 * queue for the setting upsert carrying mute = "1".
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.internal.request.BaseRequestManager;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestQueueManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.IMCMD;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.ImWsDispatcher;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationFragment;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsConnectState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The session list's title bar button asks the IM service to choose contacts, with no extras: the
 * contact picker opens on its default list, sharing to contacts. Mute, in a one-to-one chat's
 * long-press menu, asks the IM server to mute the chat, as an upsert of its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListActivityTest {
    @Test
    public void titleBarButtonOpensTheContactPicker() {
        ShadowChoreographer.setPaused(true);
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        // The click starts the next activity, which Robolectric records rather than launches, so
        // getNextStartedActivity can read it.
        sessions.titleBar.getRightView().performClick();
        Intent intent = shadowOf(sessions).getNextStartedActivity();
        assertEquals(RelationSelectActivity.class.getName(), intent.getComponent().getClassName());
        RelationSelectActivity picker = Robolectric.buildActivity(RelationSelectActivity.class, intent).setup().get();
        // The picker hosts its fragment in android.R.id.content, and a RelationFragment there is
        // its default list.
        assertTrue(picker.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RelationFragment);
    }

    @Test
    public void muteAsksToMuteTheChat() throws Exception {
        connectIm();
        AlertDialog menu = longPressChatRow(addChat(44L, 1000L));
        // The mute item is found by its text rather than its position. The loop walks the menu
        // adapter's items until one equals that string resource.
        int mute = 0;
        while (!menu.getContext().getString(2131756659).equals(menu.getListView().getAdapter().getItem(mute))) {
            mute++;
        }
        // performItemClick with a null view still reaches the list's item click listener, which
        // handles the chosen item.
        menu.getListView().performItemClick(null, mute, 0);
        // The value is read from the queued request, so the check covers what would be sent,
        // without a server reply.
        assertEquals("1", pendingUpsert("mute"));
    }

    private static void connectIm() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Runs up to 50 rounds of 100 ms, about five seconds, stopping early once init has
        // finished. Each round sleeps for background threads and then advances the paused main
        // looper.
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The connected event is handed straight to the dispatcher instead of coming from a
        // socket.
        ImWsDispatcher.instance.onConnectState(new WsConnectState(new ConnectEvent(ConnectionState.CONNECTED), null));
    }

    /** The value for the key of the setting upsert queued for the IM server. */
    private static String pendingUpsert(String key) throws Exception {
        // This command code picks out the upsert packets from the other queued requests.
        int cmd = IMCMD.UPSERT_CONVERSATION_SETTING_EXT_INFO.getValue();
        // The manager at index 1 of the queue manager's list is cast to BaseRequestManager to
        // reach its requestQueue.
        BaseRequestManager queue = (BaseRequestManager) RequestQueueManager.getInstance().requestManagers.get(1).getManager();
        ImPacket pending = null;
        // Polls up to 50 times at 20 ms, about one second, waiting for the packet to be queued.
        // The first packet with the upsert command whose ext map holds the key is taken.
        for (int i = 0; i < 50 && pending == null; i++) {
            Thread.sleep(20);
            pending = queue.requestQueue.stream().filter(p -> p.getCmd() == cmd && p.request.body.upsert_conversation_setting_ext_info_body.ext.containsKey(key)).findFirst().orElse(null);
        }
        // Returns the ext value for the key, for example "1" for mute, as the test expects.
        return pending.request.body.upsert_conversation_setting_ext_info_body.ext.get(key);
    }

    /** A one-to-one chat with the user, with one message, in the IM's local store. */
    private static Conversation addChat(long user, long createdAt) {
        Message2 message = new Message2();
        message.setMsgType(7);
        message.setContent("{\"text\":\"hi\"}");
        // The caller gives the time: 1000 in the mute test.
        message.setCreatedAt(createdAt);
        Conversation chat = new Conversation();
        chat.setConversationId(MemberIdUtils.getConversationId(user));
        chat.setConversationType(ConversationType.SINGLE_CHAT);
        chat.setLastMessage(message);
        ConversationManager.getInstance().addConversation(chat);
        return chat;
    }

    /** Opens the session list, long-presses the chat's row and gives the menu it showed. */
    private static AlertDialog longPressChatRow(Conversation chat) throws Exception {
        ShadowChoreographer.setPaused(true);
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        // This activity registers its list fragment under the tag SessionListActivity.
        SessionListFragment list = (SessionListFragment) sessions.getSupportFragmentManager().findFragmentByTag("SessionListActivity");
        // Waits up to 50 rounds of 20 ms, about one second, for the adapter's first items, leaving
        // early once any row is present.
        for (int i = 0; i < 50 && list.adapter.getBasicItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The same exact 1080 by 1920 pass is needed here so view holders exist while frames are
        // paused.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        int row = 0;
        // Walks the adapter's items until an identity equals the chat's id. The header count is
        // then added to turn that row index into an adapter position.
        while (!chat.getConversationId().equals(list.adapter.items.get(row).getIdentity())) {
            row++;
        }
        // performLongClick returns true only if a long-click listener consumed the click, so the
        // assert fails if the row has none.
        assertTrue(list.recyclerView.findViewHolderForAdapterPosition(list.adapter.getHeaderCount() + row).itemView.performLongClick());
        // The menu is the latest dialog Robolectric recorded, cast to the appcompat AlertDialog
        // the row shows.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
