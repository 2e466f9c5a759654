/*
 * Measures how long received messages took to arrive and reports it as the
 * "receive_message_performance" event. reportArrival works only on batches whose server status is
 * 0. It captures foreground state, the NTP time difference and one aligned local time for the
 * whole batch, then feeds each non-null message to ArriveReportConsumer on the RxJava io
 * scheduler. The consumer computes the total duration, merges the per-stage breakdown from
 * buildTrace, and in debug builds checks the parts against the total with verifyTimings.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.ugc.aha.util.AppStateManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MsgTrace;
import com.bytedance.im.core.model.MsgTraceInfo;
import com.bytedance.im.core.proto.MsgTracePath;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArriveMsgReport {

    public static ChangeQuickRedirect quickRedirect;
    public static final ArriveMsgReport INSTANCE = new ArriveMsgReport();

    /**
     * 消息抵达的数据挂点
     *
     * @param messageList 抵达的消息列表
     * @param messageCloudStatus 服务器的状态码
     * @param trace trace点和参数
     */
    public final void reportArrival(final List<Message2> messageList, final Integer messageCloudStatus, final MsgTraceInfo trace) {
        if (PatchProxy.proxy(new Object[]{messageList, messageCloudStatus, trace}, this, quickRedirect, false, 12274).isSupported) {
            return;
        }
        // A null or nonzero status, or a null list, means nothing is reported, and only the status
        // is logged.
        if (messageCloudStatus == null || messageCloudStatus.intValue() != 0 || messageList == null) {
            ImLog.logInfo("ArriveMsgReport", "ArriveMsgReport return cause:" + messageCloudStatus);
            return;
        }
        try {
            final boolean isInForeground = AppStateManager.Companion.getInstance().isForeground();
            final Long mNTPServerTime = ImPlatform.getInstance().getNtpTimeDiff();
            // Aligns the device clock with the NTP time difference: a time of 1000 with a
            // difference of -30 gives 970. A null difference adds 0.
            final long mLocalServerTime = System.currentTimeMillis() + (mNTPServerTime != null ? mNTPServerTime.longValue() : 0);
            // filterNotNull drops null entries. An exception thrown for one message ends this
            // stream and goes to the error handler, so later messages in that batch are not
            // reported.
            Observable.fromIterable(CollectionsKt.filterNotNull((Iterable) messageList)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ArriveReportConsumer(mLocalServerTime, isInForeground, mNTPServerTime, trace), ArriveReportErrorHandler.INSTANCE);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Stateless singleton that only logs stream errors.
     */
    static final class ArriveReportErrorHandler<T1> implements io.reactivex.functions.Consumer {

        public static ChangeQuickRedirect quickRedirect;
        public static final ArriveReportErrorHandler INSTANCE = new ArriveReportErrorHandler();

        ArriveReportErrorHandler() {
        }

        @Override
        public final void accept(Object th) {
            logError((Throwable) th);
        }

        private final void logError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 12273).isSupported) {
                return;
            }
            AppLogger.logException(th);
        }
    }

    /**
     * 消息上报的具体逻辑
     */
    static final class ArriveReportConsumer<T> implements io.reactivex.functions.Consumer {

        public static ChangeQuickRedirect quickRedirect;
        private final boolean foreground;
        private final long localServerTime;
        final Long ntpTime;
        private final MsgTraceInfo trace;

        @Override
        public void accept(Object obj) {
            reportReceive((Message2) obj);
        }

        ArriveReportConsumer(long localServerTime, boolean foreground, Long ntpTime, MsgTraceInfo trace) {
            this.localServerTime = localServerTime;
            this.foreground = foreground;
            this.ntpTime = ntpTime;
            this.trace = trace;
        }

        @SneakyThrows
        public final void reportReceive(Message2 message) {
            String ntpReady;
            String conversationIdOrEmpty;
            String realSendTimeString;
            Long realSendTime;
            long serverTime = this.localServerTime;

            if (!PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 12272).isSupported) {

                long createdAt = message.getCreatedAt();

                Map<String, String> ext = message.getExt();

                if (ext != null) {

                    realSendTimeString = ext.get("im_client_send_msg_time");
                } else {

                    realSendTimeString = null;
                }

                String conversationId = message.getConversationId();

                if (conversationId != null) {

                    conversationIdOrEmpty = conversationId;
                } else {

                    conversationIdOrEmpty = "";
                }

                long msgId = message.getMsgId();

                if (realSendTimeString != null) {

                    realSendTime = StringsKt.toLongOrNull(realSendTimeString);
                } else {

                    realSendTime = null;
                }
                // If ext holds a parseable client send time, for example 4800 against a serverTime
                // of 5000, the duration is 200 ms. A missing or non-numeric value falls back to
                // the server's createdAt.
                long realSendTimeLong = serverTime - (realSendTime != null ? realSendTime.longValue() : createdAt);

                // Zero or negative durations come from clock skew; they are logged with their
                // inputs and not reported.
                if (realSendTimeLong > 0) {

                    MsgTraceInfo traceInfo = this.trace;
                    JSONObject receiveMessage = new JSONObject();

                    receiveMessage.put("msg_id", msgId);
                    receiveMessage.put("is_foreground", this.foreground);
                    receiveMessage.put("duration", realSendTimeLong);
                    receiveMessage.put("conversation_id", conversationIdOrEmpty);
                    receiveMessage.put("real_message_type", message.getMsgType());
                    // ntp_ready is "1" only when an NTP difference was available for the aligned
                    // time.
                    if (this.ntpTime == null) {

                        ntpReady = "0";
                    } else {

                        ntpReady = "1";
                    }
                    receiveMessage.put("ntp_ready", ntpReady);
                    receiveMessage.put("server_receive_msg_time", createdAt);
                    if (realSendTime != null) {

                        receiveMessage.put("send_msg_time", realSendTime.longValue());
                    }
                    // createTrace returns null when the trace has no MsgTrace, and mergeJson then
                    // adds nothing.
                    JsonUtils.mergeJson(receiveMessage, ArriveMsgReport.createTrace(ArriveMsgReport.INSTANCE, traceInfo, realSendTime, serverTime));
                    // The consistency check runs only in debug builds and only logs on mismatch;
                    // the event is sent either way.
                    if (DebugConfig.isDebug())
                    {
                        if (!ArriveMsgReport.checkTimings(ArriveMsgReport.INSTANCE, receiveMessage)) {

                            ImLog.logError("ArriveMsgReport", "check error for msg:" + msgId);
                        }
                    }

                    EventReporter.onEvent("receive_message_performance", receiveMessage);
                } else {

                    ImLog.logError("ArriveMsgReport", "msgId:" + msgId + ",duration is negative->realSendTimeString:" + realSendTimeString + ",localServerTime:" + serverTime + ",createdAt:" + createdAt);
                }
            }
        }
    }

    public static final boolean checkTimings(ArriveMsgReport report, JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{report, json}, null, quickRedirect, true, 12276);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return report.verifyTimings(json);
    }

    public static final JSONObject createTrace(ArriveMsgReport report, MsgTraceInfo trace, Long sendTime, long serverTime) throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{report, trace, sendTime, serverTime}, null, quickRedirect, true, 12277);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        return report.buildTrace(trace, sendTime, serverTime);
    }

    /**
     * Writes the start and end instants into the MsgTrace in nanoseconds, then lets
     * DurationTracker fill jsonObject with every duration from DurationMetrics.
     */
    private final JSONObject buildTrace(MsgTraceInfo trace, Long sendTime, long serverTime) throws JSONException {
        MsgTrace msgTrace;

        PatchProxyResult result = PatchProxy.proxy(new Object[]{trace, sendTime, serverTime}, this, quickRedirect, false, 12280);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        msgTrace = trace != null ? trace.msgTrace : null;
        if (msgTrace != null)
        {
            MsgTracePath msgTracePath = trace.tracePath;
            if (DebugConfig.isDebug())
                ImLog.logInfo("ArriveMsgReport", "msgTrace is:" + msgTrace + ",msgTracePath:" + msgTracePath);
            if (sendTime != null) {
                // Milliseconds become nanoseconds: 5000 ms is stored as 5,000,000,000. The start
                // is stamped only when a client send time exists.
                msgTrace.setTimestamp(DurationTracker.INSTANCE.getStartId(), sendTime.longValue() * 1000000);
            }
            msgTrace.setTimestamp(DurationTracker.INSTANCE.getEndId(), serverTime * 1000000);
            JSONObject jsonObject = new JSONObject();
            // org.json drops a key whose value is null, so forward_from is absent when there is no
            // trace path.
            jsonObject.put("forward_from", msgTracePath != null ? msgTracePath.name() : null);
            for (DurationSpec durationSpec : DurationMetrics.INSTANCE.getAllDurations()) {
                try {
                    DurationTracker.INSTANCE.putDuration(durationSpec, msgTrace, jsonObject);
                } catch (ArriveReportException e) {
                    AppLogger.logException(e);
                }
            }
            return jsonObject;
        }
        return null;
    }

    private final String formatDuration(long nanos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nanos}, this, quickRedirect, false, 12279);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, 2,500,000,000 ns gives ms 2500 and s 2, since integer division truncates.
        long millis = nanos / ((long) 1000000);
        return "ns:" + nanos + ",ms:" + millis + ",s:" + (millis / ((long) 1000));
    }

    /**
     * Returns true when upload, server and download durations sum to within one second of the
     * total. A missing or zero field, or any exception, gives false.
     */
    private final boolean verifyTimings(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 12278);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object report = "report:" + json;
        try {
            Long longOrNull = getLongOrNull(json, "duration");
            if (longOrNull == null) {
                return false;
            }
            // duration is in milliseconds while the stage fields are compared as nanoseconds. For
            // example, 200 ms becomes 200,000,000 ns; stages summing to 180,000,000 give a delta
            // of 20,000,000, which passes.
            long totalDuration = longOrNull * ((long) 1000000);
            Long longOrNull2 = getLongOrNull(json, "duration_upload_total");
            if (longOrNull2 == null) {
                return false;
            }
            long uploadDuration = longOrNull2;
            Long longOrNull3 = getLongOrNull(json, "duration_server_total");
            if (longOrNull3 == null) {
                return false;
            }
            long serverDuration = longOrNull3;
            Long longOrNull4 = getLongOrNull(json, "duration_download_total");
            if (longOrNull4 == null) {
                return false;
            }
            long downloadDuration = longOrNull4;
            Long longOrNull5 = getLongOrNull(json, "duration_client_process_total");
            if (longOrNull5 == null) {
                return false;
            }
            long clientProcessDuration = longOrNull5;
            // The client processing duration is logged but not part of this sum.
            long assumedTotalDuration = uploadDuration + serverDuration + downloadDuration;
            long abs = Math.abs(totalDuration - assumedTotalDuration);
            ImLog.logInfo("ArriveMsgReport", "startCheckTime->delta:" + abs);
            ImLog.logInfo("ArriveMsgReport", "startCheckTime->totalDuration:" + formatDuration(totalDuration) + ",assumedTotalDuration：" + formatDuration(assumedTotalDuration));
            ImLog.logInfo("ArriveMsgReport", "startCheckTime->uploadDuration:" + formatDuration(uploadDuration) + ",serverDuration:" + formatDuration(serverDuration) + ",downLoadDuration:" + formatDuration(downloadDuration));
            ImLog.logInfo("ArriveMsgReport", "startCheckTime->serverTotalDuration:" + formatDuration(serverDuration) + ",clientProcessDuration:" + formatDuration(clientProcessDuration));
            return abs < ((long) 1000000000);
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }

    private final Long getLongOrNull(JSONObject json, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, key}, this, quickRedirect, false, 12275);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // A missing key, a non-numeric value and a real 0 all read as 0 here, so all three come
        // back as null.
        long optLong = json.optLong(key, 0);
        if (optLong == 0) {
            return null;
        }
        return optLong;
    }
}
