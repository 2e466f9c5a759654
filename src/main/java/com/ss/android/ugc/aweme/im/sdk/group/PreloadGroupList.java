/*
 * Holds what a load of the group list produced: a status code, the conversations loaded, the
 * cursor for the next page, whether more exist, and the error on failure. Each setter only stores
 * its value, and nothing checks that the status agrees with the other fields.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;

import java.util.List;

/**
 * The preloaded first page of the group list. Status 0 while loading, 1 when loaded, 2 on failure.
 */
public final class PreloadGroupList {
    private int status;
    private List<Conversation> result;
    private long nextCursor;
    private boolean hasMore;
    private ImError error;

    /** 0 while loading, 1 loaded, 2 failed. */
    public final int getStatus() {
        return status;
    }

    public final long getNextCursor() {
        return nextCursor;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final List<Conversation> getResult() {
        return result;
    }

    public final void setResult(List<Conversation> result) {
        this.result = result;
    }

    public final void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final ImError getError() {
        return error;
    }

    public final void setError(ImError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Only the list's size is printed, not its conversations, and a null result prints as size
        // 0.
        return "PreloadGroupList(status=" + status + ", size=" + (result != null ? result.size() : 0)
                + ", nextCursor=" + nextCursor + ", hasMore=" + hasMore + ", error=" + error + ")";
    }
}
