package com.ss.android.ugc.aweme.im.sdk.module.session.tracker;

import com.ss.android.ugc.aweme.common.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports which rows of the session list were shown: one event per cell show, and one when the
 * folded-rows footer is shown.
 */
public final class CellDisplayTracker {
    private CellDisplayTracker() {
    }

    /**
     * conversationId and chatType may be null for rows that are no conversation (boxes, notices);
     * unreadCount -1 means not counted.
     */
    public static void reportCell(String conversationId, int unreadCount, int position, String chatType,
            String sessionId, int priority, String cellType, boolean isSticky) {
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", conversationId == null ? "" : conversationId);
        params.put("unread_cnt", unreadCount);
        params.put("position", position);
        params.put("chat_type", chatType == null ? "" : chatType);
        params.put("session_id", sessionId == null ? "" : sessionId);
        params.put("priority", priority);
        params.put("cell_type", cellType);
        params.put("is_sticky", isSticky ? 1 : 0);
        EventReporter.report("im_cell_show", params);
    }

    public static void reportFoldCell() {
        Map<String, Object> params = new HashMap<>();
        params.put("cell_type", "fold");
        EventReporter.report("im_cell_show", params);
    }
}
