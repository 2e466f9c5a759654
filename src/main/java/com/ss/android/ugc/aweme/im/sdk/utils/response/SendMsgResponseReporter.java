/*
 * Builds and reports the "send_message_response" analytics event for a chat message, either at
 * once or after a configured delay. buildSendResponse gathers session, peer, upload, retry and
 * timing data into a JSONObject. When the conversation change info asks for a delayed report,
 * scheduleReport parks a copy of that JSON in a concurrent map keyed by message uuid and posts a
 * delayed message to a main-looper handler. Whichever runs first reports the parked event and the
 * other finds nothing: onMessageSent, which refreshes the status fields, or the handler, which
 * adds "bad_check". Every method first asks PatchProxy, and a supported result replaces the
 * method's own work.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.response;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.constants.ImCoreConstants;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImMessageDurationConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ResourceUploadInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.net.UploadRecordManager;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageReportHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-instance pending reports and a lazily created handler, so reports parked by one
 * instance can only be claimed through that same instance.
 */
@Metadata
public final class SendMsgResponseReporter {
    /**
     * Patch hook slot passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Created on first access, so an instance that never delays a report never allocates the map.
     */
    public final Lazy pendingReports = LazyKt.lazy(PendingReportMapFactory.INSTANCE);
    public final Lazy delayHandler;

    public SendMsgResponseReporter() {
        // Lazily builds the main-looper ReportHandler the first time a report is scheduled.
        delayHandler = LazyKt.lazy(new DelayHandlerFactory());
    }

    @Metadata
    public static final class PendingReportMapFactory extends Lambda<ConcurrentHashMap<String, Pair<String, JSONObject>>> implements Function0<ConcurrentHashMap<String, Pair<String, JSONObject>>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PendingReportMapFactory INSTANCE = new PendingReportMapFactory();

        @Override
        public final ConcurrentHashMap<String, Pair<String, JSONObject>> invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29959);
            if (result.isSupported) {
                return (ConcurrentHashMap) result.result;
            }
            return new ConcurrentHashMap<>();
        }

        public PendingReportMapFactory() {
            super(0);
        }
    }

    /**
     * Reads the lazily created pending map unless the patch hook supplies a replacement.
     */
    private final ConcurrentHashMap<String, Pair<String, JSONObject>> getPendingMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29960);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return (ConcurrentHashMap) pendingReports.getValue();
    }

    /**
     * Fills one JSON object from the message, the optional session and change info, and the upload
     * record, then reports it or schedules it. The returned object is the one built here, so later
     * edits to a scheduled copy never reach it. Checked JSON exceptions escape unwrapped through
     * the outer catch.
     */
    public final JSONObject buildSendResponse(Message2 message, int sendStatus, String messageType, ConversationChangeInfo conversationChangeInfo, BaseContent baseContent, SessionInfo sessionInfo, long currentTime) {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Integer(sendStatus), messageType, conversationChangeInfo, baseContent, sessionInfo, new Long(currentTime)}, this, changeQuickRedirect, false, 29966);
            if (result.isSupported) {
                return (JSONObject) result.result;
            }
            String enterMethod;
            String functionType;
            String userType;
            String firstMessageType;
            String strangerFlag;
            String previousPage;
            // If the message has no local ext map, the lookup of "s:log_id" further down throws
            // inside its own try block and is only logged.
            Map<String, String> localExt = message.getLocalExt();
            // A value of zero or less means no peer user id, which changes how to_user_id is
            // filled below.
            long peerUserId = ConversationMemberManager.Companion.getConversation(message.getConversationId());
            String chatType = SendStatusChecker.CHAT_TYPE_RESOLVER.resolve(message);
            SessionInfo birthdaySession = null;
            // Null session or null fields become empty strings, so these keys are always present
            // in the event.
            String enterFrom = (sessionInfo == null || sessionInfo.enterFrom == null) ? "" : sessionInfo.enterFrom;
            if (sessionInfo == null || (enterMethod = sessionInfo.enterMethod) == null) {
                enterMethod = "";
            }
            IMUser fetchUser = IMUserCache.fetchUser(String.valueOf(peerUserId), ImCoreUtils.getSecUidByConversationId(message.getConversationId()), "reportSendMessageResponse");
            if (fetchUser != null) {
                fetchUser.getFollowStatus();
            }
            boolean isResend = true;
            // Only MessageParams sessions carry function type, user type, the birthday and
            // stranger flags, group type and a fallback process id; for any other session these
            // fields default to "" or "0", or are left out.
            boolean isMessageParams = sessionInfo instanceof MessageParams;
            if (isMessageParams && ((MessageParams) sessionInfo).extraParams != null) {
                functionType = ((MessageParams) sessionInfo).extraParams.get("function_type");
                if (functionType == null) {
                    functionType = "";
                }
            } else {
                functionType = "";
            }
            if (isMessageParams && ((MessageParams) sessionInfo).extraParams != null) {
                userType = ((MessageParams) sessionInfo).extraParams.get("user_type");
                if (userType == null) {
                    userType = "";
                }
            } else {
                userType = "";
            }
            // A message counts as a resend only when its local ext contains the "key_resend" key;
            // the key's value is not read.
            if (message.getLocalExt() == null || !message.getLocalExt().containsKey("key_resend")) {
                isResend = false;
            }
            JSONObject jSONObject = new JSONObject();
            // Stays "1" unless the change info shows no automatic retry.
            String autoRetryFlag = "1";
            // Only text content gets "is_share_text"; other content types omit the key.
            if (baseContent instanceof TextContent) {
                jSONObject.put("is_share_text", ((TextContent) baseContent).isShareText ? "1" : "0");
            }
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("enter_method", enterMethod);
            jSONObject.put("conversation_id", message.getConversationId());
            jSONObject.put("chat_type", chatType);
            MessageParams messageParams = null;
            if (isMessageParams) {
                birthdaySession = sessionInfo;
            }
            MessageParams birthdayParams = (MessageParams) birthdaySession;
            // A birthday MessageParams session overrides the caller's message type with
            // "birthday_person".
            if (birthdayParams == null || !birthdayParams.birthday) {
                firstMessageType = messageType;
            } else {
                firstMessageType = "birthday_person";
            }
            jSONObject.put("message_type", firstMessageType);
            jSONObject.put("function_type", functionType);
            jSONObject.put("user_type", userType);
            jSONObject.put("message_type", firstMessageType);
            // Adds send_status, status_code and raw_check_code; onMessageSent runs the same step
            // again on a delayed copy with the callback status.
            fillSendStatus(jSONObject, message, sendStatus);
            jSONObject.put("is_resend", String.valueOf(isResend ? 1 : 0));
            // Upload timings and size are added only when an upload record exists for this message
            // uuid, as for media messages.
            ResourceUploadInfo uploadInfo = UploadRecordManager.INSTANCE.getRecord(message.getUuid());
            if (uploadInfo != null) {
                jSONObject.put("resource_encode_duration", uploadInfo.encodeDuration);
                jSONObject.put("resource_upload_duration", uploadInfo.uploadDuration);
                jSONObject.put("resource_send_total_duration", uploadInfo.sendTotalDuration);
                jSONObject.put("resource_size", uploadInfo.size);
                jSONObject.put("upload_status", uploadInfo.uploadStatus);
                jSONObject.put("resource_on_screen_duration", uploadInfo.onScreenDuration);
            }
            if (isMessageParams) {
                messageParams = (MessageParams) sessionInfo;
            }
            if (messageParams == null || !messageParams.stranger) {
                strangerFlag = "0";
            } else {
                strangerFlag = "1";
            }
            jSONObject.put("is_stranger", strangerFlag);
            if (sessionInfo == null || (previousPage = sessionInfo.previousPage) == null) {
                previousPage = "";
            }
            jSONObject.put("previous_page", previousPage);
            if (isMessageParams) {
                // areEqual treats a null peerStrange as not equal to true, so null gives "0".
                jSONObject.put("sender_is_stranger", Intrinsics.areEqual(((MessageParams) sessionInfo).peerStrange, Boolean.valueOf(true)) ? "1" : "0");
                jSONObject.put("second_previous_page", ((MessageParams) sessionInfo).secondPreviousPage);
            }
            String groupType = null;
            if (isMessageParams) {
                messageParams = (MessageParams) sessionInfo;
            }
            if (messageParams != null) {
                groupType = messageParams.groupType;
            }
            // An empty group type is left out rather than written as "".
            if (groupType != null && groupType.length() > 0) {
                jSONObject.put("group_type", groupType);
            }
            // A positive peer id wins; otherwise the session's own toUserId is used only when
            // entering from "chat_video_detail", and in every other case the key is omitted.
            if (peerUserId > 0) {
                jSONObject.put("to_user_id", String.valueOf(peerUserId));
            } else if (isMessageParams && Intrinsics.areEqual((Object) enterFrom, (Object) "chat_video_detail")) {
                jSONObject.put("to_user_id", ((MessageParams) sessionInfo).toUserId);
            }
            if (message.getReferenceInfo() != null) {
                jSONObject.put("if_contain_quote", "1");
            } else {
                jSONObject.put("if_contain_quote", "0");
            }
            // Failures in these optional fields are logged and skipped so the rest of the event is
            // still built.
            try {
                jSONObject.put("real_message_type", message.getMsgType());
                if (sessionInfo != null) {
                    jSONObject.put("ws_connected", sessionInfo.wsConnected ? 1 : 0);
                }
                String logId = localExt.get("s:log_id");
                if (!TextUtils.isEmpty(logId)) {
                    jSONObject.put("log_id", logId);
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            // The tracker's process id takes priority; an empty value is treated like null, and
            // the session's processId is the fallback.
            String trackerProcessId = ImEventTracker.getProcessId();
            if (trackerProcessId == null || trackerProcessId.length() == 0) {
                trackerProcessId = null;
            }
            String processId = trackerProcessId;
            if (processId == null) {
                MessageParams processParams = isMessageParams ? (MessageParams) sessionInfo : null;
                if (processParams != null) {
                    processId = processParams.processId;
                }
            }
            if (processId != null) {
                jSONObject.put("process_id", processId);
            }
            jSONObject.put("hit_auto_retry", ImPlatform.getInstance().isAutoRetryHit() ? "1" : "0");
            try {
                if (conversationChangeInfo != null) {
                    // Records whether the last send went over the websocket or over http.
                    jSONObject.put("last_method", conversationChangeInfo.viaWs ? "ws" : "http");
                    if (!conversationChangeInfo.autoRetried) {
                        autoRetryFlag = "0";
                    }
                    jSONObject.put("auto_retry", autoRetryFlag);
                    // Delay since creation, e.g. createdAt 1000 with clock 1500 gives 500; a
                    // createdAt of zero or less reports 0.
                    jSONObject.put("real_delay", message.getCreatedAt() > 0 ? System.currentTimeMillis() - message.getCreatedAt() : 0L);
                }
                // With no session the start time is Long.MAX_VALUE, so for any non-negative
                // currentTime the difference is negative and delay_duration is skipped.
                long delayDuration = currentTime - (sessionInfo != null ? sessionInfo.startTime : Long.MAX_VALUE);
                if (delayDuration >= 0) {
                    jSONObject.put("delay_duration", delayDuration);
                }
            } catch (Exception e2) {
                // On failure the partial JSON is sent as "send_msg_error" before the exception is
                // logged.
                HashMap errorParams = new HashMap();
                errorParams.put("error_msg", jSONObject.toString());
                ImUserUtils.logEvent("send_msg_error", (Map<String, ? extends Object>) errorParams);
                AppLogger.logException(e2);
            }
            // Lets MessageReportHelper add its own message and content fields before the event
            // leaves.
            MessageReportHelper.INSTANCE.fillParams(jSONObject, message, baseContent);
            // The delayed path parks a fresh copy parsed from the JSON text, so the fields later
            // added to it do not change the object returned here.
            if (conversationChangeInfo != null && conversationChangeInfo.needDelayReport) {
                String uuid = message.getUuid();
                String paramsJson = jSONObject.toString();
                scheduleReport(uuid, "send_message_response", new JSONObject(paramsJson));
            } else {
                EventReporter.report("send_message_response", jSONObject);
            }
            return jSONObject;
        } catch (Throwable undeclared) {
            throw rethrowUndeclared(undeclared);
        }
    }

    // Holds the event until the configured delay passes; if the send callback does not claim it first,
    // the delay handler reports it with "bad_check" set.
    private final void scheduleReport(String uuid, String eventName, JSONObject params) {
        if (!PatchProxy.proxy(new Object[]{uuid, eventName, params}, this, changeQuickRedirect, false, 29962).isSupported) {
            // A missing uuid or a delay of zero or less falls back to an immediate report without
            // "bad_check"; neither onMessageSent nor the handler is involved then.
            long delayMillis = ImMessageDurationConfig.INSTANCE.getDelayMillis();
            if (uuid == null || uuid.length() == 0 || delayMillis <= 0) {
                EventReporter.report(eventName, params);
                return;
            }
            // Stored before posting, so the handler can always find the entry unless onMessageSent
            // has already taken it.
            getPendingMap().put(uuid, new Pair<>(eventName, params));
            // The uuid rides in obj so the handler can look up the parked entry; handleMessage
            // does not check what.
            Message delayMessage = new Message();
            delayMessage.what = 100;
            delayMessage.obj = uuid;
            Handler handler = getDelayHandler();
            handler.sendMessageDelayed(delayMessage, delayMillis);
        }
    }

    /**
     * Forces the lazy handler, creating it on the main looper on first use.
     */
    private final ReportHandler getDelayHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29963);
        return (ReportHandler) (result.isSupported ? result.result : delayHandler.getValue());
    }

    @Metadata
    public final class ReportHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 29956).isSupported) {
                return;
            }
            Object obj = message.obj;
            // Anything other than a String uuid is ignored, as are empty uuids.
            if (!(obj instanceof String)) {
                obj = null;
            }
            String uuid = (String) obj;
            if (uuid != null && uuid.length() != 0) {
                // remove rather than get makes this path and onMessageSent mutually exclusive:
                // only the caller that gets a non-null pair reports it.
                Pair pending = (Pair) pendingMapOf(SendMsgResponseReporter.this).remove(uuid);
                if (pending != null) {
                    try {
                        ((JSONObject) pending.getSecond()).put("bad_check", "1");
                    } catch (Exception e) {
                        ImLog.logErrorWithTrace("SendMsgResponse", "delayReportHandler", e);
                    }
                    EventReporter.report((String) pending.getFirst(), (JSONObject) pending.getSecond());
                }
            }
        }
    }

    @Metadata
    final class DelayHandlerFactory extends Lambda<ReportHandler> implements Function0<ReportHandler> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ReportHandler invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29957);
            if (result.isSupported) {
                return (ReportHandler) result.result;
            }
            Looper mainLooper = Looper.getMainLooper();
            return new ReportHandler(mainLooper);
        }

        public DelayHandlerFactory() {
            super(0);
        }
    }

    /**
     * Claims a parked report for this message, if any, and sends it with a refreshed send status.
     * Messages that were never parked find no entry and report nothing here.
     */
    public final void onMessageSent(final Message2 message, boolean isSuccess) {
        if (!PatchProxy.proxy(new Object[]{message, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29965).isSupported) {
            ConcurrentHashMap<String, Pair<String, JSONObject>> pendingMap = getPendingMap();
            String uuid = message.getUuid();
            // A null uuid becomes "", which never matches because scheduleReport never stores
            // empty keys.
            if (uuid == null) {
                uuid = "";
            }
            // Removing the entry here stops the delayed handler from also reporting it with
            // "bad_check".
            final Pair<String, JSONObject> pending = pendingMap.remove(uuid);
            if (pending != null) {
                // The status refresh and report run on an io thread rather than on the caller's
                // thread.
                Single.just(message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.BiConsumer<Message2, Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void accept(Message2 sentMessage, Throwable error) throws JSONException {
                        if (!PatchProxy.proxy(new Object[]{sentMessage, error}, this, changeQuickRedirect, false, 29958).isSupported) {
                            // Rewrites the status fields on the parked copy using the callback
                            // status constant before reporting it.
                            SendMsgResponseReporter.fillSendStatusFor(SendMsgResponseReporter.this, pending.getSecond(), message, ImCoreConstants.SendStatus.FROM_CALLBACK);
                            EventReporter.report(pending.getFirst(), pending.getSecond());
                        }
                    }
                });
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The "send_status" text comes from MessageUtils.isSendSuccess on the message itself, while
     * the passed status only feeds the raw check code.
     */
    private final void fillSendStatus(JSONObject jSONObject, Message2 message, int sendStatus) throws JSONException {
        if (!PatchProxy.proxy(new Object[]{jSONObject, message, new Integer(sendStatus)}, this, changeQuickRedirect, false, 29961).isSupported) {
            SendStatusChecker.MessageStatusInfo statusInfo = SendStatusChecker.StatusParser.parse(message.getLocalExt());
            int statusCode = statusInfo.statusCode;
            int rawCheckCode = SendStatusChecker.StatusParser.getRawCheckCode(message, statusInfo, sendStatus);
            // Codes are written as strings, so for example a status code of 0 is stored as "0".
            jSONObject.put("send_status", MessageUtils.isSendSuccess(message) ? "success" : "failure");
            jSONObject.put("status_code", String.valueOf(statusCode));
            jSONObject.put("raw_check_code", String.valueOf(rawCheckCode));
        }
    }

    /**
     * Static entry used by the io-thread callback to reach the private fillSendStatus of a given
     * reporter.
     */
    public static final void fillSendStatusFor(SendMsgResponseReporter sendMsgResponseReporter, JSONObject jSONObject, Message2 message, int sendStatus) throws JSONException {
        if (!PatchProxy.proxy(new Object[]{sendMsgResponseReporter, jSONObject, message, new Integer(sendStatus)}, null, changeQuickRedirect, true, 29967).isSupported) {
            sendMsgResponseReporter.fillSendStatus(jSONObject, message, sendStatus);
        }
    }

    /**
     * Static entry used by ReportHandler to reach the owning reporter's pending map.
     */
    public static final ConcurrentHashMap pendingMapOf(SendMsgResponseReporter sendMsgResponseReporter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sendMsgResponseReporter}, null, changeQuickRedirect, true, 29964);
        if (result.isSupported) {
            return (ConcurrentHashMap) result.result;
        }
        return sendMsgResponseReporter.getPendingMap();
    }
}
