package com.bytedance.im.core.model;

/**
 * Where a batch of received messages stands in the sync, handed along with the batch.
 */
public class SyncState {
}
