/*
 * Declares check, which returns a boolean for a FollowParam, and attach, which takes a FollowView.
 * The interface fixes no order between the two calls.
 */
package com.ss.android.ugc.aweme.friends.view;

import com.ss.android.ugc.aweme.profile.follow.FollowParam;
import com.ss.android.ugc.aweme.profile.follow.FollowView;

import kotlin.Metadata;

@Metadata
public interface FollowDelegate {
    boolean check(FollowParam followParam);

    void attach(FollowView followView);
}
