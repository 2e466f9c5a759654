package com.ss.android.ugc.aweme.im.sdk.chat.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.BaseChatPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.QuickSendViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.EmojiViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.ShareVideoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.VoiceStatusViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivityTest;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The chat room's input (its text, emoji, quote and long-press menu are run from the homepage in
 * SingleChatTest): its channel bar turns to hold-to-talk and opens the emoji chooser; a sent
 * sticker shows with the emoji holder, its image sized to the sticker, a shared post as its video card and a sent voice
 * message with its length; hold-to-talk records and hands the voice to its upload; the more channel
 * opens the quick-send sheet over the album's pictures, whose picked picture is sent, and whose
 * album channel opens the chooser for the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    private ChatRoomActivity activity;
    private BaseChatPanel panel;
    private InputViewAb input;

    @After
    public void signOut() {
        ImClient.getInstance().userProvider = null;
    }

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
    public void sentStickerShowsWithTheEmojiHolder() {
        EmojiViewHolder holder = (EmojiViewHolder) showSentMessage(5,
                "{\"url\":{\"uri\":\"s1\",\"url_list\":[\"http://cdn.example/s1.gif\"]},\"width\":300,\"height\":150,\"type\":1}");
        assertEquals(View.VISIBLE, holder.emojiImage.getVisibility());
        assertEquals(EmojiViewHolder.EMOJI_MAX_SIZE, holder.emojiImage.getLayoutParams().width);
        assertEquals(EmojiViewHolder.EMOJI_MAX_SIZE / 2, holder.emojiImage.getLayoutParams().height);
    }

    @Test
    public void sharedPostShowsAsItsVideoCard() {
        ShareVideoViewHolder holder = (ShareVideoViewHolder) showSentMessage(8,
                "{\"itemId\":\"701\",\"contentName\":\"A walk by the sea\",\"title\":\"@sea\",\"awemeType\":0}");
        assertEquals("A walk by the sea", holder.titleText.getText().toString());
        assertEquals("@sea", holder.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, holder.videoIcon.getVisibility());
    }

    @Test
    public void sentVoiceShowsWithTheVoiceStatusHolder() {
        VoiceStatusViewHolder holder = (VoiceStatusViewHolder) showSentMessage(17, "{\"duration\":12000}");
        assertEquals("12''", holder.durationView.getText().toString());
        assertEquals(View.VISIBLE, holder.voiceIcon.getVisibility());
        // Sent: no sending spinner or failure icon beside it.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.msg_status).getVisibility());
    }

    @Test
    public void holdToTalkRecordsAndSendsTheVoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        self.requestedPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
        self.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        openChat();
        activity.findViewById(R.id.im_btn_audio_input_switch).performClick();
        View bar = activity.findViewById(R.id.im_chat_audio_bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // The two seconds' recording goes to its upload, which fails here with no upload server.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.im_send_error_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickSendSheetSendsAPickedPicture() throws Exception {
        QuickSendDialogFragment sheet = openQuickSendSheet();
        // The other channels over the store's two pictures.
        assertEquals(3, sheet.panelView.getAdapter().getItemCount());
        ((QuickSendViewHolder) sheet.panelView.findViewHolderForAdapterPosition(1)).getCoverImage().performClick();
        waitFor(() -> sheet.permissionView.getVisibility() == View.VISIBLE);
        sheet.sendBtn.performClick();
        input.fragment.getChildFragmentManager().executePendingTransactions();
        assertNull(input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog"));
    }

    @Test
    public void albumChannelOpensTheChooserForTheChat() throws Exception {
        RecyclerView channels = ((QuickSendPanel) openQuickSendSheet().panelView.findViewHolderForAdapterPosition(0)).recyclerView;
        layOut(channels);
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The request under which the chat sends the chooser's pictures.
        assertEquals(2001, chooser.requestCode);
    }

    /** Opens the chat over a media store of two pictures and taps the more channel; the sheet once loaded. */
    private QuickSendDialogFragment openQuickSendSheet() throws Exception {
        Robolectric.setupContentProvider(MediaChooseActivityTest.MediaStoreWithTwoPictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openChat();
        activity.findViewById(R.id.im_btn_misc_input_switch).performClick();
        input.fragment.getChildFragmentManager().executePendingTransactions();
        QuickSendDialogFragment sheet = (QuickSendDialogFragment) input.fragment.getChildFragmentManager().findFragmentByTag("new_multi_panel_dialog");
        waitFor(() -> sheet.panelView.getAdapter().getItemCount() == 3);
        layOut(sheet.panelView);
        return sheet;
    }

    /** Lets the main looper run, and the background work it waits on, until the condition holds (at most 5 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the chat and shows one message of the current user's in it; the row's holder. */
    private BaseChatViewHolder<?> showSentMessage(int msgType, String content) {
        openChat();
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
        input = (InputViewAb) panel.getInputView();
    }
}
