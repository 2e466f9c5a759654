/*
 * Declares the seven operations that RecommendUsersServiceProxy forwards to its located
 * implementation; dislikeRecommendUser has two- and three-string overloads, and
 * getFeedRecUserViewMeasureHeight takes an Activity.
 */
package com.ss.android.ugc.aweme.recommend.users;

import android.app.Activity;

import com.ss.android.ugc.aweme.profile.callback.Callback2;

import kotlin.Metadata;

@Metadata
public interface IRecommendUsersService {
    boolean checkInsertRecommendContact();

    Callback2 contactUtilService();

    void dislikeRecommendUser(String str, String str2);

    void dislikeRecommendUser(String str, String str2, String str3);

    int getFeedRecUserViewMeasureHeight(Activity activity);

    long getRecommendUserItemViewAnimDuration();

    void mobRecommendUser(String str, String str2, String str3);
}
