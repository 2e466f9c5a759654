package com.ss.android.ugc.aweme.notice.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.aweme.notice.api.ws.model.PsmIdentifier;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The long link: a frame the channel delivers reaches the handler registered through the bridge
 * service for its service and method, and a notice push frame is read as a notice push.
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
}
