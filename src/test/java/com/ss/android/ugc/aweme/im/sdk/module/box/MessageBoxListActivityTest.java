/*
 * Drives the session list and the message box through Robolectric. chatWith puts two one-to-one
 * chats in the local conversation store. The test then opens SessionListActivity from the intent
 * its companion starter produced, moves one chat to the box and checks the rows. Finally it taps
 * the box row and opens MessageBoxListActivity from the intent that tap started. settle follows
 * each step that changes data, letting the list's background read and the paused main looper catch
 * up before rows are read.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.ConversationBoxSession;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A chat moved to the message box leaves the session list, which shows the box row in its place;
 * tapping that row opens the box, where the chat is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxListActivityTest {
    @Test
    public void boxedChatShowsUnderTheBoxRow() throws Exception {
        // With the choreographer paused, frames are not run on their own, so the main looper only
        // moves when settle or the test idles it.
        ShadowChoreographer.setPaused(true);
        chatWith(42L, "Ann");
        String bob = chatWith(43L, "Bob");
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter is called from a plain host activity so the intent it starts can be
        // captured. It is read back with getNextStartedActivityForResult, so the starter uses
        // startActivityForResult.
        SessionListActivity.Companion.startActivity(tab, Collections.singletonMap("enter_from", "message"));
        SessionListActivity sessions = Robolectric.buildActivity(SessionListActivity.class,
                shadowOf(tab).getNextStartedActivityForResult().intent).setup().get();
        SessionListFragment list = (SessionListFragment) sessions.getSupportFragmentManager().findFragmentByTag("session");
        // Both chats from chatWith show as rows before anything is boxed.
        assertEquals(2, settle(list).size());

        // Moves Bob's chat. The row count stays at 2 because the box row takes its place.
        MessageBoxManager.Companion.getInstance().moveConversationToBox(false, bob, false, sessions);
        List<SessionRequest> rows = settle(list);
        assertEquals(2, rows.size());
        // The box row's position is found by type. If row 0 is not the box, row 1 must be, and the
        // next assert checks that. 1 - box then indexes Ann's row: for box = 1 that is row 0.
        int box = rows.get(0) instanceof ConversationBoxSession ? 0 : 1;
        assertTrue(rows.get(box) instanceof ConversationBoxSession);
        assertEquals(MemberIdUtils.getConversationId(42L), rows.get(1 - box).getIdentity());

        // The recycler view needs a measure and layout pass, here exactly 1080 by 1920, before
        // findViewHolderForAdapterPosition returns holders. With the choreographer paused, no pass
        // happens by itself.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Adapter positions count header rows first, so the row index is offset by getHeaderCount.
        // With one header and the box at row 0, the holder sits at position 1.
        list.recyclerView.findViewHolderForAdapterPosition(box + list.adapter.getHeaderCount()).itemView.performClick();
        Intent intent = shadowOf(sessions).getNextStartedActivity();
        assertEquals(MessageBoxListActivity.class.getName(), intent.getComponent().getClassName());
        MessageBoxListActivity boxList = Robolectric.buildActivity(MessageBoxListActivity.class, intent).setup().get();
        // The box lists only the chat moved into it, not Ann's.
        assertEquals(1, boxList.adapter.sessions.size());
        assertEquals(bob, boxList.adapter.sessions.get(0).getIdentity());
    }

    /** Lets the list's background read finish; the rows it shows. */
    private static List<SessionRequest> settle(SessionListFragment list) throws Exception {
        // Runs ten rounds of a real 100 ms sleep, giving background threads time, then a 100 ms
        // main looper advance to run what they posted. That is about one second in all, with no
        // early exit.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list.adapter.getItems();
    }

    /** A one-to-one chat with this user, of one message, in the IM's local store; its id. */
    public static String chatWith(long uid, String name) {
        IMUser user = new IMUser();
        user.setUid(String.valueOf(uid));
        user.setNickName(name);
        // The user is cached before the chat is stored, so the row's user is known locally.
        IMUserCache.cacheUsers(Collections.singletonList(user));
        Message2 message = new Message2();
        message.setMsgType(7);
        message.setContent("{\"text\":\"hi\"}");
        // createdAt is 1000 plus the uid, which gives the chats distinct times: 1042 for Ann and
        // 1043 for Bob.
        message.setCreatedAt(1000L + uid);
        Conversation conversation = new Conversation();
        // The id is derived from the uid by MemberIdUtils. The test later compares row identities
        // against it.
        conversation.setConversationId(MemberIdUtils.getConversationId(uid));
        conversation.setConversationType(ConversationType.SINGLE_CHAT);
        conversation.setLastMessage(message);
        ConversationManager.getInstance().addConversation(conversation);
        return conversation.getConversationId();
    }
}
