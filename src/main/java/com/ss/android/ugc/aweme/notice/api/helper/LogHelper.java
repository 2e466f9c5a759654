/*
 * Contract for two follow-user log events: one from a push, carrying push id, link and message
 * type, and one general.
 */
package com.ss.android.ugc.aweme.notice.api.helper;

import kotlin.Metadata;

@Metadata
public interface LogHelper {

    void logFollowUserEventPush(String enterMethod, String userId, String pushId,
                                String pushLink, String messageType, String tabName);

    void logFollowUserEvent(String fullName, String userId, String uid, String enterMethod,
                            String tabName, String followName);

}
