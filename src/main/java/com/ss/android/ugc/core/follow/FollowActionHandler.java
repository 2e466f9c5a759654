/*
 * One step of a follow action; it receives the callback that lets the action continue.
 */
package com.ss.android.ugc.core.follow;

public interface FollowActionHandler {
    void handle(FollowAction followAction, FollowParams followParams, FollowCallback followCallback);
}
