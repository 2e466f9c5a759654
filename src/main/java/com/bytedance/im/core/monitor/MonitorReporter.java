package com.bytedance.im.core.monitor;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.model.ImError;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports faults of the IM SDK to the host's monitor.
 */
public final class MonitorReporter {
    /**
     * A database column that could not be read, reported as "im_sdk_db_column_error".
     */
    public static void reportError(String columnName) {
        Map<String, String> params = new HashMap<>();
        params.put("column", String.valueOf(columnName));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_db_column_error", params);
    }

    /**
     * The database file is newer than this SDK, reported as "im_sdk_db_downgrade".
     */
    public static void reportDowngrade(int oldVersion, int newVersion) {
        Map<String, String> params = new HashMap<>();
        params.put("old_version", String.valueOf(oldVersion));
        params.put("new_version", String.valueOf(newVersion));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_db_downgrade", params);
    }

    /**
     * The result of a conversation check, reported as "im_sdk_conversation_check".
     */
    public static void reportConversationCheck(int leakCount, boolean success, String error, long cost) {
        Map<String, String> params = new HashMap<>();
        params.put("leak_count", String.valueOf(leakCount));
        params.put("success", success ? "1" : "0");
        params.put("error", String.valueOf(error));
        params.put("cost", String.valueOf(cost));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_conversation_check", params);
    }

    /**
     * An exception in a database step of the SDK, reported as "im_sdk_db_error" with the step's
     * type (1 saving loaded messages, 2 the init pull).
     */
    public static void reportError(int type, Throwable throwable) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("error", String.valueOf(throwable));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_db_error", params);
    }

    /**
     * The end of a message repair of one conversation, reported as "im_sdk_msg_repair".
     */
    public static void reportMessageRepair(String conversationId, String repairedMsgIds, int source, int repairedCount,
            boolean repairOnly, long cost, boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", String.valueOf(conversationId));
        params.put("repaired_msg_ids", String.valueOf(repairedMsgIds));
        params.put("source", String.valueOf(source));
        params.put("repaired_count", String.valueOf(repairedCount));
        params.put("repair_only", repairOnly ? "1" : "0");
        params.put("cost", String.valueOf(cost));
        params.put("flag", flag ? "1" : "0");
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_msg_repair", params);
    }

    /**
     * The end of an init pull, reported as "im_sdk_init": its result, duration (ms), what it
     * brought, and where the time went.
     */
    public static void reportInitResult(boolean success, long duration, int pageCount, int conversationCount,
            int messageCount, ImError error, long responseTime, long messageTime, long conversationTime, long finishTime,
            boolean v2) {
        Map<String, String> params = new HashMap<>();
        params.put("success", success ? "1" : "0");
        params.put("duration", String.valueOf(duration));
        params.put("page_count", String.valueOf(pageCount));
        params.put("conversation_count", String.valueOf(conversationCount));
        params.put("message_count", String.valueOf(messageCount));
        params.put("error_code", error != null ? String.valueOf(error.code) : "0");
        params.put("response_time", String.valueOf(responseTime));
        params.put("message_time", String.valueOf(messageTime));
        params.put("conversation_time", String.valueOf(conversationTime));
        params.put("finish_time", String.valueOf(finishTime));
        params.put("v2", v2 ? "1" : "0");
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_init", params);
    }
}
