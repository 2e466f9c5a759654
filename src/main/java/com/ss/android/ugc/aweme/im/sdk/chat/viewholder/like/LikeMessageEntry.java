/*
 * Pairs a Message2 with a long timestamp in a holder whose two final fields are set only by the
 * constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public final class LikeMessageEntry {
    public final Message2 message;
    public final long timestamp;

    public LikeMessageEntry(Message2 message2, long j) {
        this.message = message2;
        this.timestamp = j;
    }
}
