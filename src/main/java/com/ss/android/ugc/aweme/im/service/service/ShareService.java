package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's service for what the IM module shares to chats, as IIMService hands it out.
 */
public interface ShareService {
}
