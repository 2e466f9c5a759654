package com.ss.android.ugc.aweme.notice.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.websocket.ws.output.ReceivedMsgEvent;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The long link: a frame the channel delivers reaches the handler registered through the bridge
 * service for its service and method, and a notice push frame is read as a notice push; a
 * pass-through push frame goes on, from the bridge's EventBus copy, to the in-app push manager.
 */
@RunWith(RobolectricTestRunner.class)
public class WsChannelBridgeTest {
    @Test
    public void noticePushFrameReachesItsHandler() {
        List<WsDataHolder> received = new ArrayList<>();
        WsServiceHolder.instance.getWsChannelBridgeService().registerDataReceiveListenerForTargetData(new PsmIdentifier(20003, 1), received::add);
        WsChannelMsg frame = WsChannelMsg.Builder.create(1239108).setService(20003).setMethod(1)
                .setPayload("{\"title\":\"New follower\"}".getBytes(StandardCharsets.UTF_8)).build();
        WsChannelBridge bridge = WsChannelBridge.COMPANION.getInstance();
        bridge.listener.onReceiveMsg(frame);

        assertEquals(1, received.size());
        assertSame(frame, received.get(0).wsChannelMsg);
        NoticePushMessage push = (NoticePushMessage) bridge.msgAdapter.parse(new WsChannelMsgRequest(frame));
        assertEquals("New follower", push.title);
    }

    @Test
    public void innerPushFrameReachesInAppPush() throws Exception {
        ShadowChoreographer.setPaused(true);
        WsChannelBridge bridge = WsChannelBridge.COMPANION.getInstance();
        // The IM start-up inits the bridge (WebSocketTask) in the background.
        for (int i = 0; i < 50 && !bridge.initialized; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Posted posted = new Posted();
        EventBusUtils.registerSafely(posted);
        WsChannelMsg frame = WsChannelMsg.Builder.create(1239108).setService(20216).setMethod(1)
                .setPayload("{\"extra\":\"{\\\"push_type\\\":\\\"im\\\"}\"}".getBytes(StandardCharsets.UTF_8)).build();
        bridge.listener.onReceiveMsg(frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted.events.size());
        // InAppPushManager.onGetNoticeMessage reads the push type from the message's extra.
        assertEquals("im", ((InnerPushMessage) posted.events.get(0).msgBody).getPushType());
    }

    public static class Posted {
        final List<ReceivedMsgEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ReceivedMsgEvent event) {
            events.add(event);
        }
    }
}
