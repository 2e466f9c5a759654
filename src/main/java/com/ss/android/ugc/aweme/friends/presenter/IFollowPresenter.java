package com.ss.android.ugc.aweme.friends.presenter;

import com.ss.android.ugc.aweme.profile.follow.FollowParam;
import com.ss.android.ugc.aweme.profile.follow.FollowView;

/**
 * Sends follow and unfollow requests; the outcome of each goes to the view that is set.
 */
public interface IFollowPresenter {
    /**
     * Sends the request described by the param; false when the param is refused.
     */
    boolean isValidParam(FollowParam followParam);

    void setView(FollowView followView);
}
