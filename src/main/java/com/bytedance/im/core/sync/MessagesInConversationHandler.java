/*
 * Fetches a conversation's messages from the server in the older direction, batch by batch, until
 * the loaded count reaches pageSize or the server has no more, and runs each batch through the
 * repair checker. requestMessages or requestOlderMessages stores the conversation fields and sends
 * a request. handleResponse counts the batch, may send the next request anchored at the batch's
 * first message, and passes the batch to processMessages, moving off the main thread if needed.
 * processMessages delivers a message, either early on the first batch or after checking, and on
 * the last batch reports repair results. Counters, the repaired id list and the delivery flag live
 * in fields and accumulate across batches.
 */
package com.bytedance.im.core.sync;

import android.text.TextUtils;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.MessageRepairChecker;
import com.bytedance.im.core.internal.handler.RequestHandler;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.internal.task.ExecuteMode;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.internal.utils.ThreadUtils;
import com.bytedance.im.core.metrics.MetricsReporter;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.MessageRepairInfo;
import com.bytedance.im.core.proto.ClientMetricType;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.MessagesInConversationResponseBody;
import com.bytedance.im.core.proto.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagesInConversationHandler extends RequestHandler<MessageBody> {
    public boolean isRepairOnly;
    public int pageSize;
    public boolean repairEnabled;
    public int reportSource;
    /**
     * Inclusive index range; only repaired messages whose index lies inside it are counted.
     */
    public long repairStartIndex;
    public long repairEndIndex;
    /**
     * Base for the elapsed time sent to the monitor on the last batch.
     */
    public long startTimeMillis;
    public boolean reportFlag;

    /**
     * Total messages received across batches; it is compared with pageSize to decide whether to
     * fetch again, and 0 means no batch has arrived yet.
     */
    public int loadedCount;
    /**
     * Created on the first counted repair; holds at most 50 ids even when more repairs are
     * counted.
     */
    public List<Long> repairedMsgIds;
    public int repairedCount;
    public String conversationId;
    public long conversationShortId;
    public int conversationType;
    public int inboxType;
    /**
     * Set by the first delivery, so deliverAfterSave mode makes at most one early delivery before
     * the final one.
     */
    public boolean firstBatchLoaded;

    @Override public ExecuteMode getType() {
        // The flag is checked on each call: DEFAULT when it is set, otherwise the parent's mode.
        return CoreUtils.hasFlag(268435456) ? ExecuteMode.DEFAULT : super.getType();
    }

    public MessagesInConversationHandler(ResultCallback2<MessageBody> result) {
        // Default configuration: pageSize 0 and repair off, so the first non-empty batch already
        // meets the page size and is treated as the last.
        this(false, 0, 0, 0, 0, 0, false, false, result);
    }

    public MessagesInConversationHandler(boolean isRepairOnly, int pageSize, int reportSource, long repairStartIndex,
                                         long repairEndIndex, long startTimeMillis, boolean repairEnabled, boolean reportFlag,
                                         ResultCallback2<MessageBody> result) {
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue(), result);
        this.isRepairOnly = isRepairOnly;
        this.pageSize = pageSize;
        this.repairEnabled = repairEnabled;
        this.reportSource = reportSource;
        this.repairStartIndex = repairStartIndex;
        this.repairEndIndex = repairEndIndex;
        this.startTimeMillis = startTimeMillis;
        this.reportFlag = reportFlag;
    }

    @Override public boolean isSequenceRequired() {
        return true;
    }

    @Override public boolean isValidResponse(ImPacket response) {
        return response.response.body != null && response.response.body.messages_in_conversation_body != null;
    }

    public void requestMessages(Conversation conversation, long indexInConversation) {
        if (conversation == null) {
            // A null conversation is answered with error code -1015 and nothing is sent.
            deliverResult(ImError.from(ImPacket.fromErrorCode(-1015)));
            return;
        }
        int inboxType = conversation.getInboxType();
        String conversationId = conversation.getConversationId();
        long shortId = conversation.getConversationShortId();
        int conversationType = conversation.getConversationType();
        requestOlderMessages(inboxType, conversationId, shortId, conversationType, indexInConversation);
    }

    @Override public void handleResponse(ImPacket response, Runnable next) {
        if (!response.isSuccess() || !isValidResponse(response)) {
            deliverTaskResult(response);
            return;
        }
        MessagesInConversationResponseBody body = response.response.body.messages_in_conversation_body;

        final List<MessageBody> messages = body.messages;
        // An empty batch ends paging. After earlier batches it is processed as the last batch;
        // otherwise it delivers null.
        if (messages == null || messages.isEmpty()) {
            if (loadedCount > 0) {
                processMessages(new ArrayList<MessageBody>(), true);
                return;
            }
            deliver((MessageBody) null);
            return;
        }

        // When delivery need not wait for saving, the last element of the first batch is delivered
        // before any processing.
        if (!ImClient.getInstance().getOptions().deliverAfterSave && loadedCount == 0) {
            // 优先加载一页消息
            firstBatchLoaded = true;
            deliver(messages.get(messages.size() - 1));
        }

        // Example: pageSize 50 and a first batch of 20 with has_more. loadedCount becomes 20, a
        // request anchored at the first message's index is sent, and this batch is processed with
        // lastBatch false. If a second batch brings the total to 50, that batch is the last.
        loadedCount += messages.size();
        boolean lastBatch = true;
        if (loadedCount < pageSize && body.has_more) {
            // 翻页，加载老消息
            long anchorIndex = messages.get(0).index_in_conversation;
            requestOlderMessages(inboxType, conversationId, conversationShortId, conversationType, anchorIndex);
            lastBatch = false;
        }

        // The next request, if any, has already been sent above, before this batch is processed;
        // on the main thread the processing runs on SyncExecutor instead.
        if (ThreadUtils.isMainThread()) {
            final boolean lastBatch_ = lastBatch;
            SyncExecutor.getInstance().execute(new Runnable() {
                @Override public void run() {
                    processMessages(messages, lastBatch_);
                }
            });
            return;
        }
        processMessages(messages, lastBatch);
    }

    /**
     * Skips null messages and messages with status 1. latestMessage ends as the last message in
     * iteration order for which the checker returns a message.
     */
    public void processMessages(List<MessageBody> messages, boolean lastBatch) {
        MessageBody latestMessage = null; // 当前批次最新消息
        for (MessageBody body : messages) {
            if (body != null && (body.status == null || body.status != 1)) {
                MessageRepairInfo repairInfo = MessageRepairChecker.check(body, true, 1);
                if (repairInfo != null && repairInfo.message != null) {
                    latestMessage = body;
                }
                if (repairEnabled && repairInfo != null && repairInfo.repaired && repairInfo.message != null
                        && repairInfo.message.getIndex() >= repairStartIndex && repairInfo.message.getIndex() <= repairEndIndex) {
                    // !Only the messages to be repaired will be counted
                    repairedCount += 1;
                    if (repairedMsgIds == null) {
                        repairedMsgIds = new ArrayList<>();
                    }
                    if (repairedCount <= 50) {
                        // !Report at most 50 repaired msg ids
                        repairedMsgIds.add(repairInfo.message.getMsgId());
                    }
                }
            }
        }

        // With deliverAfterSave, delivers on the first batch that yields a message and again on
        // the last batch. There latestMessage may be null, for example for the empty final batch
        // passed by handleResponse.
        if (ImClient.getInstance().getOptions().deliverAfterSave && ((!firstBatchLoaded && latestMessage != null) || lastBatch)) {
            firstBatchLoaded = true;
            deliver(latestMessage);
        }

        // Stays empty when nothing was counted or serialization fails; both reports below then
        // receive the empty string.
        String repairedMsgIdsStr = "";
        if (repairedMsgIds != null && repairedCount > 0) {
            try {
                repairedMsgIdsStr = JsonUtils.GSON.toJson(repairedMsgIds);
            } catch (Throwable e) {
                // !Ignore it
                ImLogger.error("report repaired_msg_count", e);
            }
        }

        // The counter is sent only when something was repaired. The monitor call below runs on
        // every last batch with repair enabled, even with a count of 0.
        if (lastBatch && repairEnabled && repairedCount > 0) {
            // !Report after all messages are received
            // Repair finished: report repaired_msg_count to metrics
            Map<String, String> tags = new HashMap<>();
            tags.put("conversation_id", conversationId);
            tags.put("repaired_msg_count", String.valueOf(repairedCount));
            if (repairedMsgIds != null) {
                try {
                    tags.put("repaired_msg_ids", repairedMsgIdsStr);
                } catch (Throwable e) {
                    // !Ignore it
                    ImLogger.error("report repaired_msg_count", e);
                }
            }
            MetricsReporter.getInstance().reportMetric(ClientMetricType.COUNTER, "msg_repair_performed", 1L, tags);
        }

        // Elapsed time runs from startTimeMillis as passed to the constructor.
        if (lastBatch && repairEnabled) {
            MonitorReporter.reportMessageRepair(conversationId, repairedMsgIdsStr, reportSource, repairedCount, isRepairOnly, System.currentTimeMillis() - startTimeMillis, reportFlag);
        }
    }

    public void requestOlderMessages(int inboxType, String conversationId, long conversationShortId,
                                     int conversationType, long anchorIndex) {
        // An empty id fails with -1015 before any field is changed.
        if (TextUtils.isEmpty(conversationId)) {
            deliverResult(ImError.from(ImPacket.fromErrorCode(-1015)));
            return;
        }
        // Negative anchors are clamped to 0.
        if (anchorIndex < 0) {
            anchorIndex = 0;
        }

        // Stored so that handleResponse can request the next batch for the same conversation.
        this.conversationId = conversationId;
        this.conversationShortId = conversationShortId;
        this.conversationType = conversationType;
        this.inboxType = inboxType;
        MessagesInConversationRequestBody requestBody = new MessagesInConversationRequestBody.Builder()
                .conversation_id(this.conversationId)
                .conversation_short_id(this.conversationShortId)
                .conversation_type(this.conversationType)
                .direction(MessageDirection.OLDER)
                .anchor_index(anchorIndex)
                .build();
        sendWithInbox(inboxType, (new RequestBody.Builder()).messages_in_conversation_body(requestBody).build(), null, new Object[0]);
    }
}
