/*
 * Fills a caller-supplied JSON object with send-message performance data and reports it as the
 * "send_message_performance" event. reportSendMsg is the entry point: it writes SDK timing metrics
 * from SendMessageMetrics and SessionInfo, calls putEcMetrics for network and per-error-code
 * costs, then adds network QoS flags, TTNet quality readings and any resource upload timings
 * tracked for the message's uuid. The "sdk_metrics_valid" flag reads "1" only when metrics exist,
 * total cost is positive and an error-code cost map is present. The object is mutated in place,
 * and any Throwable is rethrown unchecked.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.response;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.NetworkQuality;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.reboot.SessionInfo;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SendMessageMetrics;
import com.bytedance.im.core.model.metrics.ErrorCodeCost;
import com.bytedance.im.core.model.metrics.NetCostInfo;
import com.bytedance.ttnet.TTNetInit;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ResourceSendInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.net.ResourceSendTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.NetQosHelper;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class SendMsgReportUtil {

    public static ChangeQuickRedirect quickRedirect;

    
    /**
     * Requires a non-null costInfo. Returns Unit.INSTANCE only when errorCodeCosts is non-null;
     * the null return tells reportSendMsg that the per-error-code data was missing, so the metrics
     * get marked invalid.
     */
    private final Unit putEcMetrics(SendMessageMetrics conversationChangeInfo, JSONObject sdkMetrics) throws JSONException {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{conversationChangeInfo, sdkMetrics}, this, quickRedirect, false, 29942);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        boolean amIRealTime = conversationChangeInfo.realTime;
        NetCostInfo httpInfo = conversationChangeInfo.costInfo;
        sdkMetrics.put("sdk_n_c", httpInfo.netCost);
        sdkMetrics.put("sdk_s_d_c", httpInfo.sendDurationCost);
        // Real-time sends report their real-time receive cost plus the websocket receive cost,
        // while other sends report only the plain receive cost, all under the same "sdk_r_d_c"
        // key.
        if (amIRealTime) {
            sdkMetrics.put("sdk_r_d_c", httpInfo.realTimeReceiveCost);
            Number realEncodeDownloadCost = httpInfo.wsReceiveCost;
            // A negative websocket cost is passed as null, and JSONObject.put with null removes
            // the key; for example, -1 leaves "sdk_ws_r_d_c" absent.
            sdkMetrics.put("sdk_ws_r_d_c", realEncodeDownloadCost.longValue() < 0L ? null : realEncodeDownloadCost);
        } else {
            sdkMetrics.put("sdk_r_d_c", httpInfo.receiveCost);
        }
        Map<Integer, ErrorCodeCost> ecCost = httpInfo.errorCodeCosts;
        Unit rst = null;
        if (ecCost != null) {
            for (Map.Entry<Integer, ErrorCodeCost> next : ecCost.entrySet()) {
                Integer ecErrorCode = next.getKey();
                ErrorCodeCost ecCost2 = next.getValue();
                // Websocket codes get one key per code holding end minus start; for example, start
                // 100 and end 340 give 240. Entries that are neither websocket nor via HTTP add
                // nothing.
                if (ErrorCodeCost.isWsErrorCode(ecErrorCode)) {
                    long intervalCost = ecCost2.endTime - ecCost2.startTime;
                    sdkMetrics.put("sdk_ws_ec_c_" + ecErrorCode, intervalCost);
                } else if (ecCost2.viaHttp) {
                    // Every HTTP entry writes to the same fixed key, so when several exist the
                    // last one in map iteration order wins.
                    long httpSendOverallCost = httpInfo.sendEndTime - ecCost2.sendStartTime;
                    sdkMetrics.put("sdk_http_s_n_c", httpSendOverallCost);
                }
            }
            rst = Unit.INSTANCE;
        }
        return rst;
    }

    public final void reportSendMsg(Message2 message, JSONObject otherPerformance, SendMessageMetrics conversationChangeInfo, SessionInfo sessionInfo) {
        try {
            // Hotfix hook: an installed patch may handle the call instead
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, otherPerformance, conversationChangeInfo, sessionInfo}, this, quickRedirect, false, 29943);
            if (proxyResult.isSupported) {
                return;
            }
            // Without metrics, or with a total cost of zero or less, none of the sdk_, conv_ or
            // push keys are written, but the network and resource fields below still are.
            if (conversationChangeInfo == null) {
                otherPerformance.put("sdk_metrics_valid", "0");
            } else {
                if (conversationChangeInfo.totalCost <= 0L) {
                    otherPerformance.put("sdk_metrics_valid", "0");
                } else {
                    otherPerformance.put("sdk_bs_stc", conversationChangeInfo.bsStc);
                    otherPerformance.put("sdk_bs_stc_2", conversationChangeInfo.bsStc2);
                    otherPerformance.put("sdk_bs_sc", conversationChangeInfo.bsSc);
                    otherPerformance.put("sdk_bs_ncc", conversationChangeInfo.bsNcc);
                    otherPerformance.put("sdk_bs_fci", conversationChangeInfo.bsFci ? "1" : "0");
                    otherPerformance.put("sdk_bs_fcic", conversationChangeInfo.bsFcic);
                    otherPerformance.put("sdk_bs_c", conversationChangeInfo.bsCost);
                    otherPerformance.put("sdk_nrc", conversationChangeInfo.nrc);
                    otherPerformance.put("sdk_afs_stc", conversationChangeInfo.afsStc);
                    otherPerformance.put("sdk_afs_usc", conversationChangeInfo.afsUsc);
                    otherPerformance.put("sdk_afs_ncc", conversationChangeInfo.afsNcc);
                    otherPerformance.put("sdk_afs_c", conversationChangeInfo.afsCost);
                    otherPerformance.put("sdk_c", conversationChangeInfo.totalCost);
                    // Set provisionally; putEcMetrics runs after it and may still downgrade the
                    // flag to "0".
                    otherPerformance.put("sdk_metrics_valid", "1");
                    // A null sessionInfo counts as no conversation creation, with a cost of 0.
                    otherPerformance.put("conv_create", (sessionInfo != null && sessionInfo.online) ? "1" : "0");
                    otherPerformance.put("conv_cost", sessionInfo == null ? 0L : sessionInfo.duration);
                    otherPerformance.put("push_ahead_resp", conversationChangeInfo.pushAheadResp ? "1" : "0");
                    otherPerformance.put("resp_from_push", conversationChangeInfo.respFromPush ? "1" : "0");
                    otherPerformance.put("is_async_send", conversationChangeInfo.asyncSend ? 1 : 0);
                    if (putEcMetrics(conversationChangeInfo, otherPerformance) == null) {
                        otherPerformance.put("sdk_metrics_valid", "0");
                    }
                }
            }
            // When metrics are absent, the logged text ends in "null".
            ImLog.logInfo("SendMsgReportUtil", "send_msg_sdk_metrics: " + (conversationChangeInfo == null ? null : conversationChangeInfo.toLogString()));
            int wsQos = NetQosHelper.getWsQos();
            // The same host string is used for both the HTTP QoS level and the HTTP availability
            // check.
            int httpQos = NetQosHelper.getHttpQos("imapi.chat.example");
            boolean wsOk = NetQosHelper.isWsOk();
            boolean httpOk = NetQosHelper.isHttpOk("imapi.chat.example");
            otherPerformance.put("ws_qos", wsQos);
            otherPerformance.put("http_qos", httpQos);
            otherPerformance.put("net_type", String.valueOf(NetQosHelper.netMonitor.getNetType()));
            otherPerformance.put("ws_ok", wsOk ? "1" : "0");
            otherPerformance.put("http_ok", httpOk ? "1" : "0");
            // message must be non-null. The resource fields are added only when the tracker holds
            // info for this uuid.
            ResourceSendInfo sendInfo = ResourceSendTracker.INSTANCE.getSendInfo(message.getUuid());
            if (sendInfo != null) {
                otherPerformance.put("resource_encode_duration", sendInfo.encodeDuration);
                otherPerformance.put("resource_upload_duration", sendInfo.uploadDuration);
                otherPerformance.put("resource_send_total_duration", sendInfo.sendTotalDuration);
                otherPerformance.put("resource_size", sendInfo.size);
                otherPerformance.put("upload_status", sendInfo.uploadStatus);
                otherPerformance.put("resource_on_screen_duration", sendInfo.onScreenDuration);
            }
            String reportLog = "report send msg, ws_qos:" + wsQos + ", http_qos:" + httpQos + ", ws_ok:" + wsOk + ", http_ok:" + httpOk;
            otherPerformance.put("net_connection_type", TTNetInit.getEffectiveConnectionType());
            // The quality object is read without a null check, so a null return fails here and is
            // rethrown through the catch.
            NetworkQuality networkQuality = TTNetInit.getNetworkQuality();
            otherPerformance.put("tcp_rtt", networkQuality.tcpRtt);
            otherPerformance.put("tcp_band", networkQuality.tcpBandwidth);
            otherPerformance.put("http_rtt", networkQuality.httpRtt);
            // Because the caller's object was filled in place, it keeps every added field after
            // the event is sent.
            EventReporter.onEvent("send_message_performance", otherPerformance);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original Throwable propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so even a checked exception such as JSONException
        // passes through without being wrapped or declared.
        throw (T) thrown;
    }
}
