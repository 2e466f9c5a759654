package com.bytedance.im.core.model;

/**
 * The sync state a pull hands on with the messages it delivers: which kind of sync brought them.
 */
public class NotifyExtra extends SyncState {
    public int syncType;
}
