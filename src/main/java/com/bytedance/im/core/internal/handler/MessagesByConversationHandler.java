/*
 * Requests one page of a conversation's messages from the server and passes the parsed, sorted
 * list to deliver. requestMessages checks its input, picks the conversation type and sends the
 * request with the conversation id in the packet's args. handleResponse then either parses the
 * returned bodies through parseMessages or hands an ImError built from the packet to
 * deliverResult. parseMessages runs inside a SqlExecutor transaction. The parse is moved to
 * TaskExecutor when the reply arrives on the main thread, and delivery is posted through
 * HandlerCenter when it arrives elsewhere.
 */
package com.bytedance.im.core.internal.handler;

import android.text.TextUtils;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.internal.database.SqlExecutor;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.MessagesInConversationResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.monitor.ConversationSyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesByConversationHandler extends RequestHandler<List<Message2>>{

    public MessagesByConversationHandler(ResultCallback2<List<Message2>> callback){
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue(), callback);
    }

    @Override
    public ExecuteMode getType() {
        // Runs in ExecuteMode.RECEIVE_MESSAGE when CoreUtils.hasFlag(16384) is true, otherwise in
        // whatever mode RequestHandler chooses.
        return CoreUtils.hasFlag(16384) ? ExecuteMode.RECEIVE_MESSAGE : super.getType();
    }

    @Override
    public boolean isSequenceRequired() {
        return true;
    }

    @Override
    public boolean isValidResponse(final ImPacket packet) {
        // Only the body holder is checked, so a null messages list still counts as valid, and
        // parseMessages turns it into an empty list.
        return packet.response.body != null && packet.response.body.messages_in_conversation_body != null;
    }

    @Override
    public void handleResponse(final ImPacket packet, final Runnable callback) {
        // Null both when the packet failed and when it lacks the body, so both cases take the
        // error branch below.
        final MessagesInConversationResponseBody body = packet.isOk() && isValidResponse(packet) ? packet.response.body.messages_in_conversation_body : null;

        // On the main thread the parse is handed to TaskExecutor, and the success report is made
        // at once, before parsing finishes.
        if (ThreadUtils.isMainThread()) {
            if (body != null) {
                saveMessagesAsync((String) packet.args[0], body.messages, body.has_more);
                ConversationSyncTask.create(packet, true).report();
            } else {
                ConversationSyncTask.create(packet, false).report();
                deliverResult(ImError.fromPacket(packet));
            }
        } else {
            if (body != null) {
                // Off the main thread the parse runs here on the current thread, and only the
                // delivery and the report are posted through HandlerCenter, with deliver first.
                final List<Message2> result = parseMessages(body.messages);
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                        ConversationSyncTask.create(packet, true).report();
                    }
                });
            } else {
                HandlerCenter.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ConversationSyncTask.create(packet, false).report();
                        deliverResult(ImError.fromPacket(packet));
                    }
                });
            }

        }
    }


    public List<Message2> parseMessages(List<MessageBody> messageBodies) {
        // The same transaction name is used for begin, commit and end; the transaction is
        // committed after the loop, or ended with false if anything in the try throws.
        SqlExecutor.begin("LoadMessageHandler");

        List<Message2> messageList = new ArrayList<>();

        try {
            if (messageBodies != null) {
                for (MessageBody body : messageBodies) {
                    // 跳过status为1的消息
                    if (body.status != null && body.status == 1) {
                        continue;
                    }

                    // A body is kept only when MessageRepairChecker returns info that carries a
                    // message; a null info or a null message drops it.
                    MessageRepairInfo repairInfo = MessageRepairChecker.check(body, true, 1);
                    if (repairInfo != null && repairInfo.message != null) {
                        messageList.add(repairInfo.message);
                    }
                }
            }

            SqlExecutor.commit("LoadMessageHandler");

            Collections.sort(messageList);

        } catch (final Exception error) {
            SqlExecutor.end("LoadMessageHandler", false);

            ImLogger.error("LoadMessageHandler saveMsg", error);
            MonitorReporter.reportError(1, error);
        }

        return messageList;
    }

    /**
     * onRun runs parseMessages on SyncExecutor.defaultExecutor, and the TaskCallback passes the
     * resulting list to deliver.
     */
    private void saveMessagesAsync(String conversationId, final List<MessageBody> messages, final boolean hasMore){
        TaskExecutor.execute(new AsyncTask2(){
            @Override
            public Object onRun() {
                return parse();
            }
            public List<Message2> parse(){
                return parseMessages(messages);
            }
        }, new TaskCallback() {
            @Override
            public void onCallback(Object data) {
                save((List<Message2>) data);
            }

            public void save(List<Message2> result){
                deliver(result);
            }
        }, SyncExecutor.defaultExecutor());
    }

    public void requestMessages(String conversationId, long conversationShortId, MessageDirection direction, long anchorIndex, int limit){
        // An empty id, a non-positive short id or a negative anchor delivers a params-invalid
        // error, and no request is sent.
        if (TextUtils.isEmpty(conversationId) || conversationShortId <= 0 || anchorIndex < 0) {
            deliverResult(ImError.builder().message("params invalid").error);
            return;
        }
        // Example: id "12345" with short id 12345 matches and becomes GROUP_CHAT; any id whose
        // text differs from the short id stays SINGLE_CHAT.
        int conversationType = ConversationType2.SINGLE_CHAT;

        // conId == conSid
        if (TextUtils.equals(String.valueOf(conversationShortId), conversationId)) {
            conversationType = ConversationType2.GROUP_CHAT;
        }

        // A limit of 0 or less becomes 20, so limit -1 asks for 20 messages while limit 50 is sent
        // unchanged.
        MessagesInConversationRequestBody body = new MessagesInConversationRequestBody.Builder()
                .conversation_id(conversationId)
                .conversation_short_id(conversationShortId)
                .conversation_type(conversationType)
                .direction(direction)
                .anchor_index(anchorIndex)
                .limit(limit <= 0 ? 20 : limit)
                .build();
        RequestBody requestBody = new RequestBody.Builder().messages_in_conversation_body(body).build();
        // Sent on inbox 0; args[0] holds the conversation id that the main-thread path of
        // handleResponse reads back.
        sendWithInbox(0, requestBody, null, new Object[]{conversationId});
    }
}
