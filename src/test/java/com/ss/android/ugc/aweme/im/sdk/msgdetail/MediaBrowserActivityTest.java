/*
 * Waits for IM init, then builds one picture message and a DetailParams that starts on it and
 * lists it as the only message. It calls MediaBrowserActivity.start from a plain activity and
 * builds the browser from the captured intent. The browser's message_list recycler view should
 * hold one item whose holder, after a layout pass, is a PictureViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.DouyinIm;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder.PictureViewHolder;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The media browser: a picture message of a chat, opened through MediaBrowserActivity.start,
 * shows as the browser's one picture page.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserActivityTest {
    @Test
    public void pictureMessageOpensAsAPicturePage() throws Exception {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Message2 picture = new Message2();
        picture.setUuid("uuid-1");
        picture.setConversationId("0:1:1001:1002");
        picture.setMsgType(2);
        picture.setIndex(5);
        // The content is a JSON body with a url object holding uri and url_list, plus a width of
        // 100 and a height of 80.
        picture.setContent("{\"url\":{\"uri\":\"p1\",\"url_list\":[\"http://cdn.example/p1.jpg\"]},\"width\":100,\"height\":80}");
        DetailParams params = new DetailParams();
        // The params repeat the message's conversation id, and the start message is also the
        // list's only entry.
        params.conversationId = "0:1:1001:1002";
        params.startMessage = picture;
        params.messages = Collections.singletonList(picture);
        params.isLatest = true;

        MediaBrowserActivity.start(chat, params);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        MediaBrowserActivity browser = Robolectric.buildActivity(MediaBrowserActivity.class, intent).setup().get();
        // Idling the main looper runs what the browser posted during setup, so the adapter holds
        // its pages before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView pages = browser.findViewById(R.id.message_list);
        assertEquals(1, pages.getAdapter().getItemCount());
        // The layout pass at 1080 by 1920 makes a holder exist for position 0 while frames are
        // paused.
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        assertTrue(pages.findViewHolderForAdapterPosition(0) instanceof PictureViewHolder);
    }
}
