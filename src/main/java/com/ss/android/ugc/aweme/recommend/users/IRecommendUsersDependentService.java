/*
 * Declares the six operations that DependentServiceProxy forwards, including sendFollowUserEvent
 * overloads taking one or two strings.
 */
package com.ss.android.ugc.aweme.recommend.users;

import com.ss.android.ugc.aweme.profile.callback.Callback2;

import kotlin.Metadata;

@Metadata
public interface IRecommendUsersDependentService {
    boolean canRecommendUserDialogShowByColdBoot();

    Callback2 contactUtilService();

    int familiarRecommendUserManagerInFeedOrder();

    void sendFollowUserEvent(String str);

    void sendFollowUserEvent(String str, String str2);

    boolean shouldDisplayRemarkEditView();
}
