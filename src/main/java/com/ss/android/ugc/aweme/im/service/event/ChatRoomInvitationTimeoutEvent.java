package com.ss.android.ugc.aweme.im.service.event;

/**
 * Posted on the EventBus when an invitation into a chat room ran out without an answer; the
 * invite sheets reload their member lists on it.
 */
public final class ChatRoomInvitationTimeoutEvent {
}
