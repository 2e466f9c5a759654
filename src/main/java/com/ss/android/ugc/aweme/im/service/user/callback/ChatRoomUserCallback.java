package com.ss.android.ugc.aweme.im.service.user.callback;

/**
 * Told the users of a chat room that IIMService.queryChatRoomUser looks up.
 */
public interface ChatRoomUserCallback {
}
