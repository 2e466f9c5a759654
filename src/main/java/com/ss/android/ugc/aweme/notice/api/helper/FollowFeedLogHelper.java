/*
 * Contract for follow-feed log state: launch types, long-link item and author ids, yellow-dot
 * request id, per-channel counts, a reset, and a NoticePointInfo provider.
 */
package com.ss.android.ugc.aweme.notice.api.helper;

import com.ss.android.ugc.aweme.notice.api.bean.NoticePointInfo;

import kotlin.Metadata;

@Metadata
public interface FollowFeedLogHelper {
    String getLaunchType(int type);

    void setLastLongLinkItemId(long itemId);

    void setLastYellowDotRequestId(String requestId);

    NoticePointInfo providerNoticePointInfo();

    void setLastLaunchType(int launchType);

    void resetFetchState();

    void putFollowTabChannelCount(int id ,int size);

    void setLastLongLinkAuthorId(long authorId);
}
