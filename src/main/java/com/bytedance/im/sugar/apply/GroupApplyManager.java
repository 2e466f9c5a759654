package com.bytedance.im.sugar.apply;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.proto.ConversationApplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the requests to join the user's groups that this process knows of, newest first, and how
 * far they have been read. The IM core holds no request for them, so nothing outlives the process.
 */
public final class GroupApplyManager {
    private static final GroupApplyManager INSTANCE = new GroupApplyManager();

    final List<ConversationApplyInfo> applies = new ArrayList<>();

    /**
     * create_time of the newest request marked read; 0 when none is.
     */
    long readTime;

    private GroupApplyManager() {
    }

    public static GroupApplyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Marks every request held now as read and answers with whether there was any.
     */
    public synchronized void markAllRead(ResultCallback2<Boolean> callback) {
        for (ConversationApplyInfo info : applies) {
            if (info.create_time != null && info.create_time > readTime) {
                readTime = info.create_time;
            }
        }
        if (callback != null) {
            callback.onSuccess(!applies.isEmpty());
        }
    }

    /**
     * Forgets every request and the read mark.
     */
    public synchronized void clear() {
        applies.clear();
        readTime = 0L;
    }
}
