/*
 * Pairs a KeyedMessage with the PushOperation, ADD or REMOVE, that computeDiff assigned it.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

public final class DiffEntry {
    public final KeyedMessage item;
    public final PushOperation changeType;

    public DiffEntry(KeyedMessage item, PushOperation changeType) {
        this.item = item;
        this.changeType = changeType;
    }
}
