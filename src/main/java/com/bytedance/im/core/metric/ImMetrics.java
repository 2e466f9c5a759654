package com.bytedance.im.core.metric;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.monitor.MonitorReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the outcome and costs of the SDK's pulls to the host's monitor.
 */
public final class ImMetrics {
    private ImMetrics() {
    }

    /** An exception in a step of the SDK; type names the step (4: storing pulled messages). */
    public static void reportError(int type, Throwable throwable) {
        MonitorReporter.reportError(type, throwable);
    }

    /**
     * One pull of user messages, reported as "im_sdk_pull": whether it was the recent pull, its
     * result and duration (ms), what it brought, and where the time went.
     */
    public static void reportPull(boolean recent, boolean success, long duration, int messageCount, int strangerCount,
            int conversationCount, int unreadIncrement, ImError error, int extMessageCount, long responseCost,
            long messageCost, long notifyCost, long recentCost) {
        Map<String, String> params = new HashMap<>();
        params.put("recent", recent ? "1" : "0");
        params.put("success", success ? "1" : "0");
        params.put("duration", String.valueOf(duration));
        params.put("message_count", String.valueOf(messageCount));
        params.put("stranger_count", String.valueOf(strangerCount));
        params.put("conversation_count", String.valueOf(conversationCount));
        params.put("unread_increment", String.valueOf(unreadIncrement));
        params.put("error_code", error != null ? String.valueOf(error.code) : "0");
        params.put("ext_message_count", String.valueOf(extMessageCount));
        params.put("response_cost", String.valueOf(responseCost));
        params.put("message_cost", String.valueOf(messageCost));
        params.put("notify_cost", String.valueOf(notifyCost));
        params.put("recent_cost", String.valueOf(recentCost));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_pull", params);
    }
}
