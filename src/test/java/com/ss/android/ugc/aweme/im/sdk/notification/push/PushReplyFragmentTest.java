package com.ss.android.ugc.aweme.im.sdk.notification.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Replying from a chat message's banner sends the text and says it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReplyFragmentTest {
    @Test
    public void quickReplySaysSent() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-to-one chat's text message from Amy.
        NotificationContent message = new NotificationContent(0, 1, "0:1:2:3", 7, null, null, null, null,
                "Amy", null, null, "hi", null, null, null, null, false, null, 0, null, "", null, "", "", 0,
                null, null, null, false, false, null, false, null);
        // The banner's reply button shows the reply box, as PushReplyFragment.Companion.show does.
        PushReplyFragment reply = new PushReplyFragment(activity, message, "banner");
        reply.show(activity.getSupportFragmentManager(), PushReplyFragment.Companion.getTag());
        activity.getSupportFragmentManager().executePendingTransactions();
        reply.onTextCommit("thanks");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }
}
