package com.ss.android.ugc.aweme.im.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.request.BaseRequestManager;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.request.RequestQueueManager;
import com.bytedance.im.core.internal.sync.InboxPullManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.GroupWelcome;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.proto.GetGroupManagerInfoResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;
import com.ss.android.ugc.aweme.im.ImClientBridgeImpl;
import com.ss.android.ugc.aweme.im.saas.host_interface.IMStarter;
import com.ss.android.ugc.aweme.im.sdk.iescore.api.PlatformApi;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.ImWsDispatcher;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsConnectState;
import com.ss.android.ugc.aweme.notice.api.ws.model.WsDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The app's start runs ImInitTask, which finds the IM SaaS through its provider and starts it;
 * its background start-up (web socket, image pipeline, IM services) runs to the end. The IM
 * service's start hands the IM core's client the host's bridge and starts the pull of the default
 * inbox, which goes out (no ws connection) over HTTP through the bridge to the IM API. Once the
 * long link connects, a request goes out on it and the answer that comes back on it, given to
 * the IM's ws dispatcher, reaches the request's callback by its sequence id, on the main thread (a
 * refusal and a group's welcome alike); a new message the
 * server pushes on it moves its conversation on.
 */
@RunWith(RobolectricTestRunner.class)
public class DouyinImStartTest {
    @Test
    public void appStartStartsTheImSaas() throws Exception {
        ShadowChoreographer.setPaused(true);
        assertTrue(IMStarter.getDouyinIm() instanceof DouyinIm);
        for (int i = 0; i < 50 && !DouyinIm.INSTANCE.hasImInitFinished(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(DouyinIm.INSTANCE.hasInit());
        assertTrue(DouyinIm.INSTANCE.hasImInitFinished());
        assertTrue(ImClient.getInstance().bridge instanceof ImClientBridgeImpl);
        for (int i = 0; i < 50 && !PlatformApi.PlatformApiImpl.platformApi.isInitialized(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(InboxPullManager.isPulling(0));
        assertTrue(PlatformApi.PlatformApiImpl.platformApi.isInitialized());

        ImWsDispatcher.instance.onConnectState(new WsConnectState(new ConnectEvent(ConnectionState.CONNECTED), null));
        assertTrue(ImPlatform.getPlatformService().isConnected());
        int cmd = IMCMD.GROUP_MANAGER_INFO_GET.getValue();
        int[] code = {0};
        Thread[] answeredOn = {null, null};
        HandlerCenter.getInstance().fetchBlacklist(7L, new ResultCallback2<GroupWelcome>() {
            @Override
            public void onSuccess(GroupWelcome welcome) {
            }

            @Override
            public void onFailure(ImError error) {
                code[0] = error.code;
                answeredOn[0] = Thread.currentThread();
            }
        });
        BaseRequestManager queue = (BaseRequestManager) RequestQueueManager.getInstance().requestManagers.get(1).getManager();
        ImPacket pending = pending(queue, cmd);
        Response answer = new Response.Builder().cmd(cmd).sequence_id(pending.sequenceId).status_code(7).inbox_type(0).build();
        receive(answer);
        for (int i = 0; i < 50 && code[0] == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(7, code[0]);
        assertEquals(Looper.getMainLooper().getThread(), answeredOn[0]);
        // A welcome the server gives reaches the caller, on the main thread too
        GroupWelcome[] welcome = {null};
        HandlerCenter.getInstance().fetchBlacklist(8L, new ResultCallback2<GroupWelcome>() {
            @Override
            public void onSuccess(GroupWelcome given) {
                welcome[0] = given;
                answeredOn[1] = Thread.currentThread();
            }

            @Override
            public void onFailure(ImError error) {
            }
        });
        receive(new Response.Builder().cmd(cmd).sequence_id(pending(queue, cmd).sequenceId).status_code(0).inbox_type(0)
                .body(new ResponseBody.Builder().get_group_manager_info(new GetGroupManagerInfoResponseBody.Builder()
                        .welcome_words_show_status(1).welcome_words("welcome").build()).build()).build());
        for (int i = 0; i < 50 && welcome[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("welcome", welcome[0].welcome);
        assertEquals(Looper.getMainLooper().getThread(), answeredOn[1]);

        Conversation conversation = new Conversation();
        conversation.setConversationId("0:1:7:8");
        ConversationManager.getInstance().addConversation(conversation);
        MessageBody message = new MessageBody.Builder().conversation_id("0:1:7:8").conversation_type(1).server_message_id(42L)
                .message_type(7).content("{}").sender(8L).create_time(1L).build();
        receive(new Response.Builder().cmd(IMCMD.NEW_MSG_NOTIFY.getValue()).sequence_id(0L).status_code(0).inbox_type(0)
                .body(new ResponseBody.Builder().has_new_message_notify(new NewMessageNotify.Builder()
                        .conversation_id("0:1:7:8").message(message).build()).build()).build());
        for (int i = 0; i < 50 && conversation.getLastMessage() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(42L, conversation.getLastMessage().getMsgId());
    }

    /** The queued request of this command, once it is sent. */
    private static ImPacket pending(BaseRequestManager queue, int cmd) throws InterruptedException {
        ImPacket pending = null;
        for (int i = 0; i < 50 && pending == null; i++) {
            Thread.sleep(20);
            pending = queue.requestQueue.stream().filter(p -> p.getCmd() == cmd).findFirst().orElse(null);
        }
        return pending;
    }

    private static void receive(Response response) {
        ImWsDispatcher.instance.handle(new WsDataHolder(WsChannelMsg.Builder.create(0).setService(5).setMethod(1)
                .setPayload(Response.ADAPTER.encode(response)).setPayloadEncoding("pb").build(), 0L, 0L));
    }
}
