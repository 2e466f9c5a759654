package com.ss.android.ugc.aweme.notice.api.ws;

/**
 * Tells the class a long-link frame of the given method is read into, or null when it knows none.
 */
public interface MessageClassResolver {
    Class getMessageClass(int method);
}
