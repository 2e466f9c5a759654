package com.ss.android.ugc.aweme.im.sdk.chat.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * The chat room's input: its channel bar turns to hold-to-talk and opens the emoji chooser; a
 * blank text is refused and a typed one is sent; Quote on a message hands it to the input as the
 * reference of the next text, and the message stays in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    private ChatRoomActivity activity;
    private BaseChatPanel panel;
    private InputViewAb input;

    @Test
    public void channelBarOpensHoldToTalkAndTheEmojiChooser() {
        openChat();
        activity.findViewById(R.id.im_btn_audio_input_switch).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_chat_audio_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.im_chat_edit_text).getVisibility());

        activity.findViewById(R.id.im_btn_none_input_switch).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_chat_edit_text).getVisibility());
        assertEquals(View.VISIBLE, input.getPanelView().getVisibility());
        assertSame(input.emojiPanel.getView(), ((ViewGroup) input.getPanelView()).getChildAt(0));
    }

    @Test
    public void blankTextIsRefusedAndTypedTextIsSent() {
        openChat();
        EditText text = activity.findViewById(R.id.im_chat_edit_text);
        text.setText("   ");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("   ", text.getText().toString());

        text.setText("hello");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("", text.getText().toString());
    }

    @Test
    public void quoteHandsTheMessageToTheInputAsItsReference() {
        openChat();
        Message2 message = new Message2();
        message.setUuid("m1");
        message.setConversationId("0:1:1001:2002");
        message.setMsgType(7);
        message.setSender(1001L);
        message.setMsgStatus(2);
        message.setContent("{\"text\":\"hello there\"}");
        panel.getAdapter().handleMessages(Collections.singletonList(message), 4, "test");
        panel.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.recyclerView.layout(0, 0, 1080, 1920);
        BaseChatViewHolder<?> holder = (BaseChatViewHolder<?>) panel.recyclerView.findViewHolderForAdapterPosition(0);
        holder.focusListener.view.performLongClick();
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();

        menu.getContentView().findViewById(R.id.im_menu_quote).performClick();
        assertSame(message, input.referenceMessage);
        assertEquals(1, panel.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.im_chat_edit_text)).setText("a reply");
        activity.findViewById(R.id.btn_send).performClick();
        assertNull(input.referenceMessage);
    }

    /** Opens a single chat with a followed user, as the app does; signed out, its peer is its first member. */
    private void openChat() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        IMUser peer = new IMUser();
        peer.setUid("1001");
        peer.setFollowStatus(2);
        IMUserCache.instance.cacheUserIfAbsent(peer);
        ChatRoomActivity.startChat(ChatRoomParams.newBuilder(app, 0, "0:1:1001:2002").params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        panel = activity.chatFragment.chatPanel;
        input = (InputViewAb) panel.getInputView();
    }
}
