/*
 * Names the scenes an active-status pull can come from, and ties each one to a fixed string that
 * getValue returns.
 */
package com.ss.android.ugc.aweme.im.service.activestatus;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PullScene {
    SHARE_PULL("share"),
    SESSION_PULL("session_list"),
    SESSION_HEARTBEAT("heartbeat"),
    CHAT_PULL("chat"),
    CHAT_HEARTBEAT("chat_heartbeat"),
    LONG_PRESS_PULL("long_press_list"),
    FEED_RECOMMEND_PULL("feed_suggest"),
    FEED_FOLLOW_PULL("feed_follow"),
    FEED_FAMILIAR_PULL("feed_friend"),
    USER_HEADER_PULL("other_profile"),
    USER_HEADER_HEARTBEAT("other_profile_heartbeat"),
    FOLLOWING_LIST_PULL("following_list"),
    FOLLOWER_LIST_PULL("follower_list"),
    PUSH_PULL("push"),
    VOIP("voip");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor from the constant's argument; for example, CHAT_HEARTBEAT holds
     * "chat_heartbeat". The field is public, so callers can read it directly as well as through
     * getValue.
     */
    public final String value;

    private PullScene(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
