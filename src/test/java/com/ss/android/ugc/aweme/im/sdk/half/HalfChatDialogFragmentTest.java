package com.ss.android.ugc.aweme.im.sdk.half;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The half-screen chat as a sheet: started over a page, it shows as a dialog on that page and
 * holds the half chat room with its single-chat panel.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfChatDialogFragmentTest {
    @Test
    public void halfChatOpensAsADialogOverThePage() {
        ShadowChoreographer.setPaused(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HalfChatDialogFragment.start(ChatRoomParams.newBuilder(page, 0, "0:1:1001:2002").params);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        HalfChatDialogFragment sheet = (HalfChatDialogFragment) page.getSupportFragmentManager().findFragmentByTag("half_chat_dialog_fragment");
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(HalfChatDialogFragment.getController(sheet).chatPanel instanceof HalfSingleChatPanel);
    }
}
