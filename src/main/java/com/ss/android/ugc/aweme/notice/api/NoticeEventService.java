/*
 * Contract for reporting notice events, either without a name or by a given name.
 */
package com.ss.android.ugc.aweme.notice.api;

import kotlin.Metadata;

@Metadata
public interface NoticeEventService {
    void reportNoticeEvent();

    void reportNoticeEventByName(String str);
}
