package com.bytedance.im.core.stranger.request;

import com.bytedance.im.core.client.callback.ListCallback;
import com.bytedance.im.core.client.callback.TimedCallback;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.stranger2.GetRecentStrangerHandler;

import java.util.List;

/**
 * Fetches a page of the strangers' conversations from the server, older than a version cursor
 * (0: the newest page). The page is stored; the callback hears the next cursor and whether there
 * is more.
 */
public class StrangerFetcher {
    private final ListCallback<List<Conversation>> callback;

    public StrangerFetcher(ListCallback<List<Conversation>> callback) {
        this.callback = callback;
    }

    /** The server decides the page size; pageSize, fromLocal and serverParam only go to the log. */
    public void fetch(long uid, long cursor, int pageSize, boolean fromLocal, String serverParam) {
        ImLogger.info("StrangerFetcher fetch, uid:" + uid + ", cursor:" + cursor + ", pageSize:" + pageSize
                + ", fromLocal:" + fromLocal + ", param:" + serverParam);
        GetRecentStrangerHandler.companion.scheduleLoadMore(cursor > 0 ? cursor : Long.MAX_VALUE,
                new TimedCallback<List<Conversation>>() {
                    @Override
                    public void deliver(List<Conversation> result, long nextVersion, boolean hasMore) {
                        callback.onSuccess(result, nextVersion, hasMore);
                    }

                    @Override
                    public void onSuccess(List<Conversation> result) {
                        callback.onSuccess(result, 0L, false);
                    }

                    @Override
                    public void onFailure(ImError error) {
                        callback.onFailure(error);
                    }
                });
    }
}
