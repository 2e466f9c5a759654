package com.ss.android.ugc.aweme.im.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A game invite whose room is still open asks the game server for the room's state as its row is
 * shown; with no server the request fails and the room may be asked again (the request was refused
 * before it went out: the game API carried no annotations its Retrofit reads).
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoomStatusTest {
    @Test
    public void openRoomInviteAsksForTheRoomState() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        Message2 message = new Message2();
        message.setUuid("m1");
        message.setMsgType(79);
        message.setSender(2002L);
        message.setMsgStatus(2);
        message.setContent("{\"title\":\"Chess\",\"gameId\":\"g1\",\"roomInfo\":\"r1\",\"status\":1}");
        ChatListener adapter = new ChatListener(new ChatParams());
        list.setAdapter(adapter);
        adapter.handleMessages(Collections.singletonList(message), 4, "test");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_game_title);
        assertEquals("Chess", title.getText().toString());

        for (int i = 0; i < 100 && IMGameManager.roomCache.get("m1").polling; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(IMGameManager.roomCache.get("m1").polling);
        assertEquals(0L, IMGameManager.roomCache.get("m1").lastPollingTime);
    }
}
