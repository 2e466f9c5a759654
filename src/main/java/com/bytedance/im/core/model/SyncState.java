package com.bytedance.im.core.model;

/**
 * Where a batch of received messages stands in the sync: whether more are to come.
 */
public class SyncState {
    public boolean hasMore;
    public long cursor;

    public SyncState() {
    }

    public SyncState(boolean hasMore, long cursor) {
        this.hasMore = hasMore;
        this.cursor = cursor;
    }
}
