package com.bytedance.im.core.proto;

/**
 * The lowest message index of a conversation a member can see (messages before they joined stay
 * hidden), with how far they have read.
 */
public final class ParticipantMinIndex {
    public final Long user_id;
    public final Long min_index;
    public final Long read_index;

    public ParticipantMinIndex(Long user_id, Long min_index, Long read_index) {
        this.user_id = user_id;
        this.min_index = min_index;
        this.read_index = read_index;
    }
}
