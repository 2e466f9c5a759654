package com.ss.android.ugc.aweme.notification.fetch;

/**
 * Common base of the converters that turn a notice into a session of the message list.
 */
public abstract class BaseChatConverter {
}
