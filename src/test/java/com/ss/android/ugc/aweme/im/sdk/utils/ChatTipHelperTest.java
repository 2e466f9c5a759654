/*
 * Shows a contact tip with ChatTipHelper.showTip, waits for its snackbar to appear, and taps it.
 * It then checks that the activity started is ChatRoomActivity, carrying a ChatConversation whose
 * from user has the contact's uid. The main looper is paused, so the tip's delay passes only as
 * the test idles it.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The contact tip shows after its delay and, tapped, opens the chat room with the contact through
 * the IM service.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTipHelperTest {
    @Test
    public void tappedTipOpensTheChatWithTheContact() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The panel becomes the page's content, so the snackbar has a view to anchor to.
        FrameLayout panel = new FrameLayout(page);
        page.setContentView(panel);
        IMUser contact = new IMUser();
        contact.setUid("2002");
        contact.setNickName("Ann");
        ContactTip tip = new ContactTip();
        tip.contact = contact;
        ChatTipHelper.showTip(page, panel, tip);

        View text = null;
        // Polls up to 50 times, 50 ms each, for the tip's view. The search starts from the root
        // view because the snackbar is attached above the panel, not inside it.
        for (int i = 0; i < 50 && text == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            text = panel.getRootView().findViewById(2131299135);
        }
        View tipView = text;
        // The tap goes to the enclosing SnackbarLayout, so the walk climbs parents from the found
        // view until it reaches one.
        while (!(tipView instanceof Snackbar.SnackbarLayout)) {
            tipView = (View) tipView.getParent();
        }
        tipView.performClick();

        // The started activity is read from the page's shadow. The session extra is deserialized
        // to compare the user's uid.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(contact.getUid(), ((ChatConversation) intent.getSerializableExtra("key_session_info")).getFromUser().getUid());
    }
}
