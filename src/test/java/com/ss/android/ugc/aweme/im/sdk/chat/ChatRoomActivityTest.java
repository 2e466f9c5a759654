package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.half.HalfSingleChatPanel;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The chat room: a single chat opened from its launch params starts the chat screen, which shows
 * the single-chat panel with its input bar and hold-to-talk bar; one asked for in half screen
 * opens the half-screen chat with its own single-chat panel, laid out under an area that a tap
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    @Test
    public void singleChatOpensWithItsPanelAndInputBar() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomActivity.startChat(ChatRoomParams.newBuilder(app, 0, "0:1:1001:2002").params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ChatRoomActivity activity = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();

        assertTrue(activity.chatFragment.chatPanel instanceof SingleChatPanel);
        TextView holdToTalk = activity.findViewById(R.id.im_chat_audio_bar);
        assertEquals(app.getString(R.string.im_chat_hold_to_talk), holdToTalk.getText().toString());
    }

    @Test
    public void halfScreenChatOpensTheHalfChatRoom() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomActivity.startChat(ChatRoomParams.newBuilder(app, 0, "0:1:1001:2002").setHalfChat(true).params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HalfChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        HalfChatRoomActivity activity = Robolectric.buildActivity(HalfChatRoomActivity.class, intent).setup().get();

        assertTrue(activity.chatFragment.chatPanel instanceof HalfSingleChatPanel);
        View sheet = activity.getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.bottom_sheet_outside).hasOnClickListeners());
    }
}
