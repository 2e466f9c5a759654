package com.ss.android.ugc.aweme.im.service.user.callback;

/**
 * Told the outcome of a follow that IIMService.followUser makes.
 */
public interface FollowCallback {
}
