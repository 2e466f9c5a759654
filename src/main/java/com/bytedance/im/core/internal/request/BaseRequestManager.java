/*
 * Runs request and reply traffic over two channels, WebSocket and HTTP, on one background thread.
 * dispatch posts an item to the send handler, which passes it to the subclass's onItemSend;
 * sendRequest picks a channel, then sends and arms a delayed retry and a timeout. WebSocket
 * replies arrive through handleResponse and HTTP results through postResult. Both meet in
 * handleResponseMessage, which matches them to queued items by sequence id and delivers them to
 * HandlerCenter through removeRequest. The ws-fail counters, shared by sendRequest and
 * handleResponseMessage, steer later sends to HTTP after repeated WebSocket fallbacks.
 */
package com.bytedance.im.core.internal.request;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.ModeHandler;
import com.bytedance.im.core.client.WsFailSetting;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.internal.handler.MessageInitCallback;
import com.bytedance.im.core.internal.request.http.HttpCallback;
import com.bytedance.im.core.internal.request.http.HttpRequest;
import com.bytedance.im.core.internal.request.http.HttpResponse;
import com.bytedance.im.core.internal.request.registry.RequestManagerType;
import com.bytedance.im.core.internal.utils.CoreUtils;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.utils.JsonUtils;
import com.bytedance.im.core.internal.utils.MessageHandler;
import com.bytedance.im.core.internal.utils.StateCallback;
import com.bytedance.im.core.internal.utils.TraceLogger;
import com.bytedance.im.core.metrics.MetricsReporter;
import com.bytedance.im.core.model.RequestTimestamp;
import com.bytedance.im.core.model.ResponseExtra;
import com.bytedance.im.core.model.ResponseResult;
import com.bytedance.im.core.monitor.ConversationSyncTask;
import com.bytedance.im.core.proto.ClientMetricType;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.report.EventBuilder;
import com.bytedance.im.core.trace.Tracer;

import imsaas.com.ss.android.ugc.trigger.TriggerManager;
import com.ss.android.ugc.trigger.TriggerTask;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the thread name and the onItemSend and onItemRetry hooks; all other handling
 * lives here.
 */
public abstract class BaseRequestManager implements RequestManager, MessageHandler.Listener {
    /**
     * Items awaiting a reply, in order; isHeadRequest compares against its head. Nothing in this
     * class adds to it; cancelRequest, removeRequest and clearQueue take items out, and timeouts
     * and replies only act on items still present here.
     */
    public final ConcurrentLinkedQueue<ImPacket> requestQueue = new ConcurrentLinkedQueue<>();
    /**
     * sendHandler carries ON_ITEM_SEND, ON_ITEM_SCHEDULE and ON_ITEM_TIMEOUT messages;
     * receiveHandler carries ON_GET_RESPONSE.
     */
    public MessageHandler sendHandler;
    public MessageHandler receiveHandler;
    /**
     * Read once at construction; when true, first sends are recorded through the bridge in
     * sendRequest.
     */
    public final boolean logCmd;

    /**
     * WebSocket-fallback state: wsFailTime starts the current counting window, wsFailCount counts
     * fallbacks in it, and wsFailDetectedTime marks when the count reached the configured maximum;
     * resetWsFailStatus zeroes all three together.
     */
    public long wsFailTime = 0;
    public int wsFailCount = 0;
    public long wsFailDetectedTime = 0;

    /**
     * getThreadName is called here, before any subclass field initializers have run. Both handlers
     * are built on the same looper, so send, retry, timeout and reply messages are handled one at
     * a time on this single thread, in the order they fall due.
     */
    public BaseRequestManager() {
        String name = getThreadName();
        HandlerThread sendThread = new HandlerThread(name);
        sendThread.start();
        Looper looper = sendThread.getLooper();
        sendHandler = new MessageHandler(looper, this);
        looper = sendThread.getLooper();
        receiveHandler = new MessageHandler(looper, this);
        logCmd = ImClient.getInstance().getOptions().ChatSession.logCmdUsage;
        ImLogger.debug(getLogTag(), "BaseRequestManager logCmd:" + logCmd);
    }

    public String getLogTag() {
        return this.getClass().getSimpleName() + " ";
    }

    public abstract void onItemSend(ImPacket item);

    public abstract void onItemRetry(ImPacket item);

    @Override
    public RequestManagerType getType() {
        return null;
    }

    public abstract String getThreadName();


    /**
     * Drops every queued item and all pending messages of the four kinds, so an armed timeout or
     * retry never fires after stop; dropped items are not delivered to HandlerCenter.
     */
    @Override
    public void stop() {
        clearQueue();
        sendHandler.removeMessages(ON_ITEM_SEND);
        receiveHandler.removeMessages(ON_GET_RESPONSE);
        sendHandler.removeMessages(ON_ITEM_SCHEDULE);
        sendHandler.removeMessages(ON_ITEM_TIMEOUT);
    }

    @Override
    public void setListener(StateCallback messageHandler) {
        // nothing
    }

    /**
     * ON_ITEM_SCHEDULE is protected and so can be used by subclasses with scheduleMessage.
     */
    private static final int ON_ITEM_SEND = 101;
    private static final int ON_GET_RESPONSE = 102;
    protected static final int ON_ITEM_SCHEDULE = 103;
    private static final int ON_ITEM_TIMEOUT = 105;

    /**
     * For send and retry, a message whose obj is not an ImPacket is logged and ignored; for a
     * timeout it is ignored silently.
     */
    @Override
    public void handleMessage(Message msg) {
        Object msgObj = msg.obj;
        ImPacket item;
        switch (msg.what) {
            case ON_GET_RESPONSE:
                handleResponseMessage(msg);
                break;
            case ON_ITEM_SEND:
                if (msgObj instanceof ImPacket) {
                    item = (ImPacket) msgObj;
                    // onStartSend fires before the subclass's onItemSend.
                    if (item.initCallback != null) {
                        item.initCallback.onStartSend();
                    }
                    onItemSend(item);
                } else {
                    ImLogger.warn("BaseRequestManager receive what send:" + msgObj);
                }
                break;
            case ON_ITEM_SCHEDULE:
                if (msgObj instanceof ImPacket) {
                    item = (ImPacket) msgObj;
                    MessageInitCallback callback = item.initCallback;
                    onItemRetry(item);
                } else {
                    ImLogger.warn("BaseRequestManager receive what retry:" + msgObj);
                }
                break;
            case ON_ITEM_TIMEOUT:
                if (msgObj instanceof ImPacket) {
                    item = (ImPacket) msgObj;
                    // A timeout for an item that was already answered, cancelled or removed is
                    // ignored, because those paths take it out of the queue.
                    if (this.requestQueue.contains(item)) {
                        handleTimeout(item);
                    }
                }
                break;
        }
    }

    /**
     * Leaves pending messages in place; stop removes those separately.
     */
    public void clearQueue() {
        this.requestQueue.clear();
    }

    /**
     * Called when any WebSocket reply arrives and when the discard interval has run out, which
     * lets sendRequest use WebSocket again.
     */
    private void resetWsFailStatus() {
        wsFailCount = 0;
        wsFailTime = 0;
        wsFailDetectedTime = 0;
    }

    private WsFailSetting getSettings() {
        return ImClient.getInstance().getOptions().wsFailSetting;
    }

    /**
     * Tracking is off when no setting exists or maxWsFailCount is zero or less; then
     * shouldDiscardWs returns false and checkWsFail does nothing.
     */
    private boolean isWsFailEnabled() {
        WsFailSetting setting = getSettings();
        return setting != null && setting.maxWsFailCount > 0;
    }

    /**
     * Returns true once the fallback count has reached maxWsFailCount. With wsDiscardInterval 300,
     * detection at time T keeps it true until more than 300000 ms have passed since T; then the
     * state is reset and false is returned. With an interval of zero or less, the discard lasts
     * until a WebSocket reply resets the state.
     */
    private boolean shouldDiscardWs() {
        if (!isWsFailEnabled()) {
            return false;
        }
        WsFailSetting setting = getSettings();
        if (wsFailCount >= setting.maxWsFailCount) {
            if (setting.wsDiscardInterval * 1000 > 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - wsFailDetectedTime > setting.wsDiscardInterval * 1000) {
                    ImLogger.info(getLogTag() + "beyond wsDiscardInterval, resetWsFailStatus");
                    resetWsFailStatus();
                    return false;
                }
            }
            ImLogger.info(getLogTag() + "shouldDiscardWs");
            return true;
        }
        return false;
    }

    /**
     * Counts one fallback to HTTP inside a window of wsFailCheckSeconds. Example with
     * maxWsFailCount 3 and wsFailCheckSeconds 60: fallbacks at 0 s, 10 s and 20 s give counts 1, 2
     * and 3, and wsFailDetectedTime is set at 20 s. If the second fallback came at 70 s instead,
     * the window would restart and the count would be 1 again. Once the maximum is reached,
     * further calls change nothing until a reset.
     */
    private void checkWsFail() {
        if (!isWsFailEnabled()) {
            return;
        }
        WsFailSetting setting = getSettings();
        if (setting == null) {
            return;
        }
        int maxWsFailCount = setting.maxWsFailCount;
        long wsFailCheckInterval = setting.wsFailCheckSeconds * 1000;
        if (wsFailCount < maxWsFailCount) {
            long currentTime = System.currentTimeMillis();
            if (wsFailCount == 0) {
                wsFailTime = currentTime;
            } else if (wsFailCheckInterval > 0 && currentTime - wsFailTime > wsFailCheckInterval) {
                wsFailCount = 0;
                wsFailTime = currentTime;
                ImLogger.info(getLogTag() + "checkWsFail, beyond wsFailCheckSeconds, recount mWsFailTime");
            }
            wsFailCount++;
            if (wsFailCount >= maxWsFailCount) {
                ImLogger.info(getLogTag() + "checkWsFail, detected ws fail");
                wsFailDetectedTime = currentTime;
                ModeHandler modeHandler = ImClient.getInstance().modeHandler;
            }
        }
    }


    /**
     * Hands a finished item to HandlerCenter, whether it was answered, failed or is a server
     * notify.
     */
    private void dispatchItem(ImPacket item) {
        HandlerCenter.getInstance().handleResponse(item);
    }

    /**
     * requestTimeout is used as a delay in milliseconds, and zero or less disables timeouts.
     * Earlier timeout messages for this item are removed first, so each send restarts the timer
     * and only one stays pending.
     */
    private void scheduleTimeout(ImPacket item) {
        int timeout = ImClient.getInstance().getOptions().requestTimeout;
        if (timeout <= 0) {
            return;
        }
        removeMessagesFor(ON_ITEM_TIMEOUT, item);
        scheduleMessage(ON_ITEM_TIMEOUT, item, timeout);
    }

    /**
     * Delivers an HTTP outcome. arg1 2 marks it as not from WebSocket, and the item itself is the
     * payload, so handleResponseMessage reads its response or, when that is null, delivers its
     * error.
     */
    public void postResult(ImPacket item) {
        if (item == null) {
            return;
        }
        if (item.initCallback != null) {
            item.initCallback.onPostResult(item.rescheduleCount);
        }
        Message msg = Message.obtain();
        msg.what = ON_GET_RESPONSE;
        msg.obj = item;
        msg.arg1 = 2;
        receiveHandler.sendMessage(msg);
    }

    /**
     * Removes a queued item with its pending retry and timeout, without delivering it; a later
     * result for it finds nothing queued and is dropped.
     */
    public void cancelRequest(ImPacket item) {
        if (this.requestQueue.contains(item)) {
            this.removeMessagesFor(ON_ITEM_SCHEDULE, item);
            this.removeMessagesFor(ON_ITEM_TIMEOUT, item);
            this.requestQueue.remove(item);
        }
    }

    /**
     * Unlike cancelRequest, it also delivers the item to HandlerCenter, but only when the item is
     * still queued.
     */
    public void removeRequest(ImPacket item) {
        if (this.requestQueue.contains(item)) {
            this.removeMessagesFor(ON_ITEM_SCHEDULE, item);
            this.removeMessagesFor(ON_ITEM_TIMEOUT, item);
            this.requestQueue.remove(item);

            dispatchItem(item);
        }
    }

    @Override
    public void cancelRequests(List<Long> sequenceIds) {
        // Each id clears the callback of the first queued item with that sequence id; the items
        // stay queued, so their reply or timeout is still processed.
        if (sequenceIds == null || sequenceIds.isEmpty() || this.requestQueue.isEmpty()) {
            return;
        }

        for (Long sequenceId : sequenceIds) {
            for (ImPacket item : this.requestQueue) {
                if (sequenceId == item.sequenceId) {
                    // only the callback is dropped, the timeout message stays scheduled
                    item.callback = null;
                    break;
                }
            }
        }
    }

    public boolean isHeadRequest(ImPacket item) {
        // Compares by sequence id, not identity; returns false for null or an empty queue.
        if (item != null && !this.requestQueue.isEmpty()) {
            ImPacket peek = this.requestQueue.peek();
            return peek != null && peek.sequenceId == item.sequenceId;
        }
        return false;
    }

    /**
     * Linear scan in which the first queued item with a request and a matching sequence id wins;
     * null means no local request waits for this reply.
     */
    private ImPacket findItemByResponse(Response response) {
        if (response != null) {
            for (ImPacket it : this.requestQueue) {
                if (it.request != null && it.sequenceId == response.sequence_id) {
                    return it;
                }
            }
        }
        return null;
    }

    /**
     * 记录ws发送消息次数
     */
    private void recordWsSendMetric(ImPacket item) {
        // Counts only first sends of SEND_MESSAGE whose second parameter is Boolean true; resends
        // and items with fewer than two params are skipped.
        if (item == null || item.request == null) {
            return;
        }
        if (item.getCmd() != IMCMD.SEND_MESSAGE.getValue()) {
            return;
        }
        if (item.isResend()) {
            return;
        }
        if (item.params == null || item.params.length <= 1) {
            return;
        }

        Object useWsObject = item.params[1];
        if (!(useWsObject instanceof Boolean)) {
            return;
        }

        if ((Boolean) useWsObject) {
            MetricsReporter.getInstance().report(ClientMetricType.COUNTER, "send_msg_by_ws", 1, null);
        }
    }

    public void handleTimeout(ImPacket item) {
        // Reports code -1002 through failItem; handleMessage calls it only for items still queued.
        ImLogger.info(this.getClass().getSimpleName() + " handleTimeOut" + item);
        this.failItem(item, -1002, "request time out");
    }

    public boolean isValidItem(ImPacket item) {
        // dispatch drops any item without a request whose cmd is above the IMCMD_NOT_USED value.
        return item != null && item.request != null && item.request.cmd > IMCMD.IMCMD_NOT_USED.getValue();
    }

    @Override
    public void dispatch(ImPacket item) {
        // An invalid item is only logged: no error is set and nothing is delivered. A valid one
        // goes through the send handler, so onItemSend runs on the looper thread after onDispatch
        // and onStartSend.
        if (!isValidItem(item)) {
            ImLogger.info(this.getClass().getSimpleName() + " send abort, item invalid:" + item);
            return;
        }
        if (item.initCallback != null) {
            item.initCallback.onDispatch();
        }
        Message msg = Message.obtain();
        msg.what = ON_ITEM_SEND;
        msg.obj = item;
        sendHandler.sendMessage(msg);
    }

    // Whether the response's inbox type is one of the configured inbox types
    private boolean isSyncInbox(Response response) {
        if (response == null || response.inbox_type == null) {
            return false;
        }
        // Configured inbox types are checked first, then stranger inbox types; either list may be
        // null.
        if (ImClient.getInstance().getOptions().inboxTypes != null) {
            int[] types = ImClient.getInstance().getOptions().inboxTypes;
            for (int type : types) {
                if (type == response.inbox_type) {
                    return true;
                }
            }
        }
        if (ImClient.getInstance().getOptions().strangerInboxTypes != null) {
            int[] inboxTypesStranger = ImClient.getInstance().getOptions().strangerInboxTypes;
            for (int type : inboxTypesStranger) {
                if (type == response.inbox_type) {
                    return true;
                }
            }
        }
        return false;
    }

    private void reportRequestTimestamp(ImPacket item) {
        if (item == null || item.response == null || item.sendTime == 0) {
            ImLogger.info(getLogTag() + "postRequestTimestamp, client start timestamp is illegal");
            return;
        }
        // Only a first attempt is reported, meaning no HTTP reschedule and at most one WebSocket
        // send; a second WebSocket send (sendCount 2) is skipped. Client times are wall-clock,
        // matching sendTime as set by sendByHttp and sendByWs.
        if (item.rescheduleCount > 0 || item.sendCount > 1) {   //是重试情况，丢弃
            ImLogger.info(getLogTag() + "postRequestTimestamp, discard result when retry");
            return;
        }
        if (ImClient.getInstance().timestampListener == null) { //未注册回调，丢弃
            ImLogger.info(getLogTag() + "postRequestTimestamp, should register timestamp listener");
            return;
        }
        Response response = item.response;
        //服务端给的时间都合法，才上报
        if (response.request_arrived_time != null && response.request_arrived_time > 0
                && response.server_execution_end_time != null && response.server_execution_end_time > 0) {
            RequestTimestamp timestamp = new RequestTimestamp();
            timestamp.cmd = item.getCmd();
            timestamp.clientSendTime = item.sendTime;
            timestamp.clientReceiveTime = System.currentTimeMillis();
            timestamp.serverArrivedTime = response.request_arrived_time;
            timestamp.serverEndTime = response.server_execution_end_time;
            ImLogger.info(getLogTag() + "postRequestTimestamp, " + timestamp.toString());
            ImClient.getInstance().timestampListener.onTimestamp(timestamp);
        } else {
            ImLogger.info(getLogTag() + "postRequestTimestamp, server timestamp is illegal");
        }
    }

    /**
     * Returns false after failing the item with -1019 when no HTTP host is set or
     * HttpRequestFactory has no builder for the cmd. Otherwise it sends asynchronously, arms the
     * timeout and returns true. Success and exhausted retries both reach postResult through the
     * callback; other failures schedule ON_ITEM_SCHEDULE.
     */
    public boolean sendByHttp(ImPacket item) {

        String httpHost = ImClient.getInstance().getOptions().httpHost;
        if (TextUtils.isEmpty(httpHost)) {
            ImLogger.warn("sendByHttp abort, httpHost invalid");
            this.failItem(item, -1019, "httpHost invalid");
            return false;
        }

        Request request = item.request;
        Integer cmd = request.cmd;
        HttpRequest.Builder builder = HttpRequestFactory.create(cmd);
        if (builder == null) {
            ImLogger.warn("sendByHttp abort, cmd invalid:" + cmd);
            this.failItem(item, -1019, "cmd invalid");
            return false;
        }

        MessageInitCallback callback = item.initCallback;
        TraceLogger.log(cmd,
                "Start Send Request By HTTP: cmd:" + cmd +
                        ", sequenceId=" + item.sequenceId +
                        ", path=" + builder.getPath(),
                request);
        // requestFormat 0 sends protobuf and any other value sends JSON. encodeMode 0 puts encoded
        // bytes in the body; any other value hands the Request object to the builder.
        if (ImClient.getInstance().getOptions().requestFormat == 0) {
            builder.setContentType("application/x-protobuf");
            if (ImClient.getInstance().getOptions().encodeMode == 0) {
                builder.setData(request.encode());
            } else {
                builder.setRequest(request);
            }
        } else {
            builder.setContentType("application/json");
            if (ImClient.getInstance().getOptions().encodeMode == 0) {
                builder.setData(JsonUtils.GSON.toJson(request).getBytes());
            } else {
                builder.setRequest(request);
            }
        }
        // A cmd unknown to IMCMD gets no tag. For a forced-HTTP item whose cmd getHttpTag does not
        // list, getHttpTag throws IllegalArgumentException, which leaves this method before
        // anything is sent.
        IMCMD imcmd = IMCMD.fromValue(cmd);
        if (imcmd != null) {
            builder.setTag(getHttpTag(imcmd, item.forceHttp, item.httpPathType));
        }
        HttpRequest httpRequest = builder.request;
        // Wall-clock send time, used by the callbacks' reports and by reportRequestTimestamp; the
        // durations below use the uptime startTime set on the first send.
        final long sendTime = item.sendTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onHttpSend(item.rescheduleCount);
        }
        ImClient.getInstance().bridge.sendHttp(httpRequest, new HttpCallback() {
            @Override
            public void onFailure(final Exception exception, String logId, String grpcStatusCode, int httpCode) {
                item.setError(-1000, exception == null ? "" : exception.getMessage());
                if (callback != null) {
                    callback.onHttpFail(item.rescheduleCount);
                }
                // httpRetryCount bounds reschedules. With 2, failures at rescheduleCount 0 and 1
                // raise it to 1 and then 2 and retry after httpRetryInterval ms, and the third
                // failure posts the error result. With zero or less, the first failure posts it.
                final int limit = ImClient.getInstance().getOptions().httpRetryCount;
                if (limit <= 0 || item.rescheduleCount >= limit) {
                    postResult(item);
                } else {
                    // The callback gets the count from before the increment.
                    int curReScheduleCount = item.rescheduleCount;
                    item.increaseRescheduleCount();
                    if (callback != null) {
                        callback.onHttpRetry(curReScheduleCount);
                    }
                    scheduleMessage(ON_ITEM_SCHEDULE, item, ImClient.getInstance().getOptions().httpRetryInterval);
                }

                if (!CoreUtils.matchesConfigFilter(item.getCmd())) {
                    ImLogger.error("sendByHttp cmd:" + item.getCmd() + " url:" + httpRequest.url, exception);
                }
                long finishTime = SystemClock.uptimeMillis();
                ConversationSyncTask.reportHttpFailure(finishTime - item.startTime,
                        sendTime, httpRequest.url, logId,
                        grpcStatusCode, httpCode, null);
                EventBuilder.getInstance().setCategory("network").setSubCategory("http")
                        .put("message_uuid", item.getUuid())
                        .put("duration", finishTime - item.startTime)
                        .put("error", exception)
                        .put("error_stack", ConversationSyncTask.getStackTraceString(exception))
                        .put("cmd", item.getCmd())
                        .put("url", httpRequest.url)
                        .put("success", 0)
                        .send();
            }

            @Override
            public void onSuccess(HttpResponse response, String logId, String grpcStatusCode, int httpCode) {
                // The response is stored on the item first, so postResult's message carries it to
                // handleResponseMessage.
                item.setHttpResponse(response);
                postResult(item);

                long finishTime = SystemClock.uptimeMillis();
                if (!CoreUtils.matchesConfigFilter(item.getCmd())) {
                    ConversationSyncTask.reportHttpSuccess(finishTime - item.startTime,
                            sendTime, httpRequest.url, logId,
                            grpcStatusCode, httpCode, null);
                }
                EventBuilder.getInstance().setCategory("network").setSubCategory("http")
                        .put("message_uuid", item.getUuid())
                        .put("duration", finishTime - item.startTime)
                        .put("cmd", item.getCmd())
                        .put("url", httpRequest.url)
                        .put("success", 1)
                        .put("logid", item.response != null ? item.response.log_id : "-1")
                        .send();
            }
        });
        // Armed after the request is handed off; the HTTP retries that onFailure schedules do not
        // cancel it.
        scheduleTimeout(item);
        return true;
    }

    /**
     * msg.obj is a ResponseResult from handleResponse (WebSocket, arg1 1), a bare Response, or an
     * ImPacket from postResult (HTTP, arg1 2). Notifies go straight to HandlerCenter. A reply is
     * matched to a queued item, which takes the response and is removed and delivered; its
     * timestamps are reported after that.
     */
    private void handleResponseMessage(Message msg) {
        boolean isWsReceive = (msg.arg1 == 1);
        if (isWsReceive) {
            // 收到ws回包，重置ws失败状态
            resetWsFailStatus();
        }
        ImPacket requestItem = null;
        Response response = null;
        ResponseExtra extra = null;
        long socketReceiveTime = 0;
        if (msg.obj instanceof ResponseResult) {
            ResponseResult responseResult = (ResponseResult) msg.obj;
            response = responseResult.response;
            extra = responseResult.extra;
            socketReceiveTime = responseResult.receiveTime;
        } else if (msg.obj instanceof Response) {
            response = (Response) msg.obj;
        } else if (msg.obj instanceof ImPacket) {
            requestItem = (ImPacket) msg.obj;
            response = requestItem.response;
        }

        // An HTTP result without a response carries the error set on the item and is delivered.
        if (requestItem != null && response == null) {
            removeRequest(requestItem);
            return;
        }

        // Responses whose inbox type is not configured, including a null ws response, stop here,
        // and any matching request stays queued.
        if (!isSyncInbox(response)) {
            return;
        }

        ImPacket act = ImPacket.createNotifyItem(response);
        // the response is a notify pushed by the server
        if (act != null) {

            TraceLogger.log(response.cmd,
                    "On Get Notify By WS: " + response.cmd,
                    response);

            act.responseExtra = extra;
            dispatchItem(act);
            return;
        }
        TraceLogger.log(response.cmd,
                "On Get Response By NetType (" + (isWsReceive ? "WS" : "HTTP") + "): cmd:" + response.cmd +
                        ", sequence_id=" + response.sequence_id,
                response);
        // look up the local request waiting for this response
        if (requestItem == null) {
            // Only WebSocket results and bare Responses reach this lookup; an HTTP item already
            // knows its request, so it skips the ws metrics below.
            requestItem = this.findItemByResponse(response);
            if (requestItem != null) {
                if (!CoreUtils.matchesConfigFilter(response.cmd)) {
                    ImLogger.info("find local waiting request item : " + requestItem);
                }
                long finishTime = SystemClock.uptimeMillis();
                long costTime = finishTime - requestItem.startTime;
                // sendCount counts WebSocket sends, so a reply to the first send reports retry 0
                // and a reply after one retry reports 1.
                int retry = requestItem.sendCount - 1;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("duration", costTime);
                    jsonObject.put("retry", retry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!CoreUtils.matchesConfigFilter(response.cmd)) {
                    ConversationSyncTask.reportEvent("im_ws_duration", jsonObject, null);
                }
                EventBuilder.getInstance().setCategory("network").setSubCategory("ws")
                        .put("message_uuid", requestItem.getUuid())
                        .put("duration", costTime)
                        .put("cmd", requestItem.getCmd())
                        .put("retry", retry)
                        .put("success", 1)
                        .put("logid", response.log_id)
                        .send();

                if (isWsReceive && requestItem.initCallback != null) {
                    // Fires only when a receive time came with a ResponseResult.
                    if (socketReceiveTime != 0L) {
                        requestItem.initCallback.onWsResponse(requestItem.sendCount, socketReceiveTime, extra);
                    }
                }
            }
        }
        if (requestItem == null) {
            return;
        }
        if (!isWsReceive && requestItem.initCallback != null) {
            requestItem.initCallback.onHttpResponse();
        }
        // setResponse replaces whatever the item held. removeRequest delivers only if the item is
        // still queued, so a reply for a cancelled item is dropped here.
        requestItem.setResponse(response);
        requestItem.receivedByWs = isWsReceive;
        removeRequest(requestItem);
        reportRequestTimestamp(requestItem);
    }

    /**
     * HTTP is used when the item forces it, netMode is 2 or WebSocket is unavailable. With netMode
     * 0, HTTP is also used while shouldDiscardWs holds or once sendCount reaches
     * getMaxWsRetryCount; any other netMode uses WebSocket. Example with netMode 0 and a max of 2:
     * sends at sendCount 0 and 1 go over WebSocket, and the send at 2 goes over HTTP and counts a
     * fallback in checkWsFail.
     */
    public void sendRequest(ImPacket item) {
        if (item == null) {
            return;
        }

        // startTime and the cmd record are set on first sends only, so durations measured later
        // span all retries.
        if (!item.isResend()) {
            item.startTime = SystemClock.uptimeMillis();
            if (logCmd) {
                ImClient.getInstance().bridge.recordCmd(item);
            }
        }

        if (!CoreUtils.matchesConfigFilter(item.getCmd())) {
            ImLogger.info(this.getLogTag() + "realSend " + item);
        }

        boolean isHttp;
        int modeType = ImClient.getInstance().getOptions().netMode;
        boolean canUseWs = ImClient.getInstance().bridge.isWsAvailable();
        if (item.forceHttp || modeType == 2 || !canUseWs) {
            isHttp = true;
        } else {
            if (modeType == 0) {
                if (shouldDiscardWs()) {
                    isHttp = true;
                } else {
                    //前N次用wss，之后用HTTP
                    if (item.sendCount >= item.getMaxWsRetryCount()) {
                        isHttp = true;
                        checkWsFail();
                    } else {
                        isHttp = false;
                    }
                }
            } else {
                isHttp = false;
            }
        }

        MessageInitCallback callback = item.initCallback;
        if (callback != null) {
            callback.onChooseChannel(item.sendCount, item.rescheduleCount, isHttp, canUseWs);
        }

        if (isHttp) {
            this.sendByHttp(item);
        } else {
            this.sendByWs(item);
        }
    }

    /**
     * Encodes and sends over WebSocket, counts the send, then arms the next WebSocket retry after
     * getRetryInterval ms (only when getMaxWsRetryCount is positive) and the timeout. A
     * RequestException with -2004 moves the item to HTTP for good. Any other code is recorded, the
     * item is removed and delivered, and an encode error is reported. The failure event is sent in
     * both cases, and false is returned even when the HTTP fallback went out.
     */
    public boolean sendByWs(ImPacket item) {
        try {
            Request request = item.request;
            TraceLogger.log(request.cmd,
                    "Start Send Request By WS: cmd:" + request.cmd + ", sequenceId=" + item.sequenceId,
                    request);
            recordWsSendMetric(item); // record ws send metric
            MessageInitCallback callback = item.initCallback;
            int curCount = item.sendCount;
            if (callback != null) {
                callback.onWsEncodeStart(curCount);
            }
            Pair<String, byte[]> pair = ResponseDecoder.encode(request);
            if (callback != null) {
                callback.onWsEncodeEnd(curCount);
            }
            item.sendTime = System.currentTimeMillis();
            ImClient.getInstance().bridge.sendWs(request.cmd,
                    request.sequence_id,
                    pair.first, pair.second);
            // Incremented only after the send call returns, so sendRequest sees how many WebSocket
            // attempts went out.
            item.increaseSendCount();
            if (item.getMaxWsRetryCount() > 0) {
                if (callback != null) {
                    callback.onWsRetryScheduled(curCount);
                }
                scheduleMessage(ON_ITEM_SCHEDULE, item, item.getRetryInterval());
            }
            scheduleTimeout(item);
            return true;
        } catch (RequestException e) {
            if (e.getErrorCode() == -2004) {
                //未建联成功，进行降级处理
                item.forceHttp = true;
                // Resetting sendCount and cancelling the pending retry ends the WebSocket retry
                // cycle, and forceHttp keeps later sends on HTTP.
                item.resetSendCount();
                removeMessagesFor(ON_ITEM_SCHEDULE, item);
                sendByHttp((item));
            } else {
                item.errorCode = e.getErrorCode();
                removeRequest(item);
                if (!CoreUtils.matchesConfigFilter(item.getCmd())) {
                    ImLogger.error("sendByWs cmd:" + item.getCmd(), e);
                }
                ConversationSyncTask.reportRate("im_pb_encode_error", item.getCmd() + "", 1f);
            }
            EventBuilder.getInstance().setCategory("network").setSubCategory("ws")
                    .put("message_uuid", item.getUuid())
                    .put("duration", SystemClock.uptimeMillis() - item.startTime)
                    .put("error", e)
                    .put("error_stack", ConversationSyncTask.getStackTraceString(e))
                    .put("cmd", item.getCmd())
                    .put("success", 0)
                    .send();
            return false;
        }
    }

    /**
     * Only sendHandler is searched, since it holds the retry and timeout messages; only messages
     * whose obj is this item are removed.
     */
    public void removeMessagesFor(int what, ImPacket item) {
        if (sendHandler != null && item != null) {
            sendHandler.removeMessages(what, item);
        }
    }

    @Override
    public void handleResponse(Response response, Tracer tracer) {
        // Entry point for WebSocket replies, which are wrapped with an uptime receive time. arg1 1
        // makes handleResponseMessage reset the ws-fail state and treat the reply as WebSocket.
        // Null responses are ignored.
        if (response == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = ON_GET_RESPONSE;
        ResponseResult responseResult = ResponseResult.obtain(response, null, SystemClock.uptimeMillis());
        message.obj = responseResult;
        message.arg1 = 1;
        this.receiveHandler.sendMessage(message);
    }

    /**
     * Sets the error and delivers the item whether or not it is queued; unlike removeRequest, it
     * leaves the queue and pending messages as they are.
     */
    private void failItem(ImPacket item, int code, String message) {
        if (item != null) {
            item.setError(code, message);
            dispatchItem(item);
        }
    }

    /**
     * Negative delays are clamped to zero; the item is the message obj, which is what
     * removeMessagesFor matches on.
     */
    public void scheduleMessage(int what, ImPacket item, long delayMs) {
        if (sendHandler == null || item == null) {
            return;
        }
        if (delayMs < 0) {
            delayMs = 0L;
        }
        Message message = sendHandler.obtainMessage(what);
        message.obj = item;
        sendHandler.sendMessageDelayed(message, delayMs);
    }

    // Returns the tag registered for the cmd's http path type, or "" if there is none
    private String getHttpTag(IMCMD cmd, Boolean isForceHttp, int path) {
        ImLogger.info(getLogTag() + "getHttpRequestTag, cmd: " + cmd + ", isForceHttp: " + isForceHttp);
        // The first list pins path 1 and the second pins 0, whatever the caller passed.
        // GET_CMD_MESSAGE and GET_USER_MESSAGE keep the item's httpPathType. Any other cmd gets
        // -1, or throws if the item forces HTTP. For example, GET_CONFIGS always triggers with
        // type 0.
        switch (cmd) {
            case GET_RECENT_STRANGER_MESSAGE:
            case GET_STRANGER_MESSAGES_IN_CONVERSATION:
            case GET_CONVERSATION_INFO_LIST_V2:
            case GET_CONVERSATION_INFO_V2:
            case GET_MESSAGE_INFO_BY_INDEX_V2_RANGE:
            case CONVERSATION_PARTICIPANTS_LIST:
            case GET_MESSAGE_BY_INIT:
            case MARK_ALL_STRANGER_CONVERSATIONS_READ:
            case MARK_STRANGER_CONVERSATION_READ:
            case BATCH_GAT_CONVERSATION_PARTICIPANTS_READINDEX:
            case SEND_MESSAGE_P2P:
            case DELETE_ALL_STRANGER_CONVERSATIONS:
            case GET_MESSAGES_BY_CONVERSATION:
            case REPORT_CLIENT_METRICS:
            case GET_MESSAGES_BY_USER_INIT_V2:
            case GET_USER_CONVERSATION_LIST:
            case CREATE_CONVERSATION_V2:
            case BATCH_UPSERT_CONVERSATION_SETTING_EXT_INFO:
                path = 1;
                break;
            case GET_STRANGER_CONVERSATION_LIST:
            case GET_RECENT_MESSAGE:
            case GET_CONFIGS:
            case UNREAD_COUNT_REPORT:
                path = 0;
                break;
            case GET_CMD_MESSAGE:
            case GET_USER_MESSAGE:
                break;
            default:
                if (isForceHttp) {
                    String msg = "oh, maybe you forgot to add tag to your new http interface, cmd: "
                            + cmd.getValue();
                    throw new IllegalArgumentException(msg);
                }
                path = -1;
                break;
        }
        // The anonymous TriggerTask can capture only an effectively final variable, and path is
        // reassigned above, so a copy is needed.
        int finalPath = path;
        Pair<Class, String> classStringPair = TriggerManager.getInstance().trigger(new TriggerTask() {
            @Override
            public int triggerType() {
                return finalPath;
            }
        });
        String tag = "";
        if (classStringPair != null && classStringPair.second != null) {
            tag = classStringPair.second;
        }
        return tag;
    }

}
