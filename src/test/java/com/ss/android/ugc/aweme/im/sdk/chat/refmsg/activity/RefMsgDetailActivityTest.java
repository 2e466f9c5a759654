/*
 * Builds the quote detail screen from an intent whose extras carry the message type and its text.
 * The test reads the text view through the activity's static accessor and checks that it is
 * visible with the full text, then clicks the root layout, which must put the activity into
 * finishing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.refmsg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The quote's full screen: a quoted text message is shown in full, and a tap anywhere closes the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RefMsgDetailActivityTest {
    @Test
    public void quotedTextIsShownAndATapCloses() {
        // Pauses frame callbacks, so nothing beyond the activity's setup runs.
        ShadowChoreographer.setPaused(true);
        // Both extras are read by the activity at setup; key_msg_type 7 goes with a text message
        // here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefMsgDetailActivity.class)
                .putExtra("key_msg_type", 7).putExtra("key_text", "see you at eight");
        RefMsgDetailActivity activity = Robolectric.buildActivity(RefMsgDetailActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, RefMsgDetailActivity.getContentTextOf(activity).getVisibility());
        assertEquals("see you at eight", RefMsgDetailActivity.getContentTextOf(activity).getText().toString());

        // The root layout spans the screen, so a click on it stands for a tap anywhere.
        RefMsgDetailActivity.getRootLayoutOf(activity).performClick();
        // isFinishing turns true once finish() is called, without the activity having to be
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
