package com.ss.android.ugc.aweme.im.sdk.chat.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.EmojiViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ShareVideoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * The chat room's rows, each given one message (the channel bar, text, emoji, quote, long-press,
 * hold-to-talk and the quick-send sheet are run from the homepage in ChatInputServerTest,
 * SingleChatTest, ChatShareServerTest and ChatPictureServerTest): a sent sticker shows with the emoji holder, its image sized to the sticker, a shared post as its
 * video card and a sent voice message with its length.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    private ChatRoomActivity activity;
    private BaseChatPanel panel;

    @After
    public void signOut() {
        ImClient.getInstance().userProvider = null;
    }

    @Test
    public void sentStickerShowsWithTheEmojiHolder() throws Exception {
        EmojiViewHolder holder = (EmojiViewHolder) showSentMessage(5,
                "{\"url\":{\"uri\":\"s1\",\"url_list\":[\"http://cdn.example/s1.gif\"]},\"width\":300,\"height\":150,\"type\":1}");
        assertEquals(View.VISIBLE, holder.emojiImage.getVisibility());
        assertEquals(EmojiViewHolder.EMOJI_MAX_SIZE, holder.emojiImage.getLayoutParams().width);
        assertEquals(EmojiViewHolder.EMOJI_MAX_SIZE / 2, holder.emojiImage.getLayoutParams().height);
    }

    @Test
    public void sharedPostShowsAsItsVideoCard() throws Exception {
        ShareVideoViewHolder holder = (ShareVideoViewHolder) showSentMessage(8,
                "{\"itemId\":\"701\",\"contentName\":\"A walk by the sea\",\"title\":\"@sea\",\"awemeType\":0}");
        assertEquals("A walk by the sea", holder.titleText.getText().toString());
        assertEquals("@sea", holder.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, holder.videoIcon.getVisibility());
    }

    @Test
    public void sentVoiceShowsWithTheVoiceStatusHolder() throws Exception {
        VoiceStatusViewHolder holder = (VoiceStatusViewHolder) showSentMessage(17, "{\"duration\":12000}");
        assertEquals("12''", holder.durationView.getText().toString());
        assertEquals(View.VISIBLE, holder.voiceIcon.getVisibility());
        // Sent: no sending spinner or failure icon beside it.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.msg_status).getVisibility());
    }

    /** Opens the chat and shows one message of the current user's in it; the row's holder. */
    private BaseChatViewHolder<?> showSentMessage(int msgType, String content) throws Exception {
        openChat();
        // The IM's start, on a thread of its own, sets the user provider: the test's one comes after it
        settle(() -> ImClient.getInstance().bridge != null, 100);
        ImClient.getInstance().userProvider = () -> 1001L;
        Message2 message = new Message2();
        message.setUuid("m2");
        message.setConversationId("0:1:1001:2002");
        message.setMsgType(msgType);
        message.setSender(1001L);
        message.setMsgStatus(2);
        message.setContent(content);
        panel.getAdapter().handleMessages(Collections.singletonList(message), 4, "test");
        panel.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.recyclerView.layout(0, 0, 1080, 1920);
        return (BaseChatViewHolder<?>) panel.recyclerView.findViewHolderForAdapterPosition(0);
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
    }
}
