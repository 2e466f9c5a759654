/*
 * Declares eight notice-related queries, five of them boolean and three integer, which an
 * implementing class answers.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import kotlin.Metadata;

@Metadata
public interface NoticeABService {
    boolean isChallengeToHashTag();

    boolean isDefaultFollowTab();

    boolean isFanFollowingListRecommand();

    boolean isNoticeCountRefactorEnabled();

    int getOppoRedPointAppearAgainTimeInterval();

    int getOppoRedPointAppearMode();

    int getShowRemarkIconStyle();

    boolean shouldUseNewFansVsStyle();

}
