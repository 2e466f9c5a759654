/*
 * Checks the notifier for messages that failed to send, end to end. The test registers the
 * message's conversation with ConversationManager, hands one message with status 3 to a new
 * FailNotifier, and waits for its state to become INIT. It then reads the posted notice from the
 * shadow NotificationManager. Sending the notice's first action and draining the main looper must
 * bring the state back to NONE, remove the notice and empty the notifier's failedMessages.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The failed-send notice: a message of a friend's chat that failed to send is collected and the
 * notice says one message is unsent, with its ignore and resend buttons; the ignore button's
 * broadcast drops the failures and removes the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class FailNotifierTest {
    /**
     * Polls at most 50 times, sleeping 50 ms and draining the main looper on each pass, so it
     * waits about 2.5 s at most. It stops early once the state matches, and the assert then fails
     * with both states shown if it never did.
     */
    private static void await(FailNotifier notifier, FailState state) throws Exception {
        for (int i = 0; i < 50 && notifier.currentState != state; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(state, notifier.currentState);
    }

    @Test
    public void failedSendIsNoticedAndIgnoreAllClearsIt() throws Exception {
        // Pauses frame callbacks, so only the explicit looper drains below move the UI forward.
        ShadowChoreographer.setPaused(true);
        Conversation conversation = new Conversation();
        // The same id as the message's, so the notifier finds this conversation in
        // ConversationManager.
        conversation.setConversationId("0:1:1001:1002");
        ConversationManager.getInstance().addConversation(conversation);
        Message2 message = new Message2();
        message.setUuid("uuid-1");
        message.setConversationId("0:1:1001:1002");
        message.setMsgStatus(3);

        FailNotifier notifier = new FailNotifier();
        notifier.collectFailMessage(message);
        await(notifier, FailState.INIT);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The notice is looked up by this id both here and after the ignore action, where the same
        // id must find nothing.
        Notification notice = notifications.getNotification(6855610);
        assertEquals("\u4f60\u6709 1 \u6761\u6d88\u606f\u672a\u53d1\u9001",
                notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Two actions; the first is sent below.
        assertEquals(2, notice.actions.length);

        notice.actions[0].actionIntent.send();
        // Drains the main looper so the broadcast from the action's intent is delivered before the
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        await(notifier, FailState.NONE);
        assertNull(notifications.getNotification(6855610));
        // Ignoring drops the collected failures too, not only the notice.
        assertEquals(0, notifier.failedMessages.size());
    }
}
