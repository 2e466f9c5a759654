/*
 * Waits for IM init, launches StrangerListActivity from a plain activity and builds it from the
 * captured intent. It then hands one stranger chat to StrangerListModel's refresh callback and
 * checks that the inbox adapter has one content row. The inbox is set up before the chat exists,
 * so the row can only come through the model's refresh.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MemberIdUtils;
import com.bytedance.im.core.stranger.StrangerListModel;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

/**
 * The strangers' inbox, opened once the IM is up, listens to the stranger list: the page the list
 * brings in shows as the inbox's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StrangerListActivityTest {
    @Test
    public void inboxShowsTheStrangersChats() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Runs up to 50 rounds of 100 ms, about five seconds, leaving early once init has
        // finished. Each round sleeps for background threads and then advances the paused main
        // looper.
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StrangerListActivity.launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // launch starts the inbox through the given activity, so an intent must have been
        // recorded.
        assertNotNull(intent);
        StrangerListActivity inbox = Robolectric.buildActivity(StrangerListActivity.class, intent).setup().get();
        // The inbox must still be open after setup for its adapter to be checked.
        assertTrue(!inbox.isFinishing());

        // The stranger is known locally, so the row needs no user fetch.
        IMUser stranger = new IMUser();
        stranger.setUid("42");
        stranger.setNickName("Ann");
        IMUserCache.cacheUsers(Collections.singletonList(stranger));
        Message2 message = new Message2();
        message.setMsgType(7);
        message.setContent("{\"text\":\"hi\"}");
        message.setCreatedAt(1000L);
        Conversation chat = new Conversation();
        chat.setConversationId(MemberIdUtils.getConversationId(42L));
        chat.setConversationType(ConversationType.SINGLE_CHAT);
        // The chat is flagged as a stranger's, with one unread message.
        chat.setStranger(true);
        chat.setLastMessage(message);
        chat.setUnreadCount(1L);
        // The refresh is called on the model directly, as a page of chats coming in.
        StrangerListModel.getInstance().onRefreshConversations(Collections.singletonList(chat));
        // Idling the main looper runs what the refresh posted, so the adapter is updated before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, inbox.strangerAdapter.getContentCount());
    }
}
