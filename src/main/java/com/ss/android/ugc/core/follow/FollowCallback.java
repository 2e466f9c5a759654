/*
 * Callback a handler calls to pass the action onward, plus a reset hook.
 */
package com.ss.android.ugc.core.follow;

import kotlin.Metadata;

@Metadata
public interface FollowCallback {
    void onAction(FollowAction followAction, FollowParams followParams);

    void reset();
}
