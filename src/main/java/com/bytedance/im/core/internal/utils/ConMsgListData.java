/*
 * Pairs a message list with an int status and gives them value equality, hashing and printing in
 * the style of a Kotlin data class.
 */
package com.bytedance.im.core.internal.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConMsgListData {
    public MessageList msgList;
    /**
     * Marked volatile so a status written on one thread is seen by readers on other threads
     * without locking.
     */
    public volatile int status;

    public ConMsgListData(MessageList msgList, int status) {
        this.msgList = msgList;
        this.status = status;
    }

    // Default-argument constructor: bit 0 of the mask defaults msgList to null, bit 1 defaults status to 1
    public ConMsgListData(MessageList msgList, int status, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : msgList, (defaultsMask & 2) != 0 ? 1 : status);
    }

    public ConMsgListData() {
        // Mask 3 sets both default bits, so this yields a null msgList and status 1, not the 0
        // passed here.
        this(null, 0, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConMsgListData) {
                ConMsgListData data = (ConMsgListData) other;
                // Intrinsics.areEqual treats two null lists as equal.
                if (Intrinsics.areEqual(msgList, data.msgList) && status == data.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MessageList msgList = this.msgList;
        // Uses the same fields as equals, and a null list adds 0, so a null list with status 1
        // hashes to 1.
        return (msgList != null ? msgList.hashCode() : 0) * 31 + status;
    }

    @Override
    public String toString() {
        return "ConMsgListData(msgList=" + msgList + ", status=" + status + ")";
    }
}
