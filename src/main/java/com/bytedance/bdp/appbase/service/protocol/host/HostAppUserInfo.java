/*
 * Immutable holder for the host app user's identity and login flag. The constructor copies its
 * four arguments into public final fields, and each getter returns one of them, so a field and its
 * getter always agree. HostInfoService builds one from the account service's UserInfo.
 */
package com.bytedance.bdp.appbase.service.protocol.host;

import kotlin.Metadata;

/**
 * 宿主的用户信息
 */
@Metadata
public final class HostAppUserInfo {
    /**
     * 宿主侧的userId
     */
    public final String getUserId() {
        return this.userId;
    }
    public final String userId;
    /**
     * 宿主侧的secUserId
     */
    public final String getSecUserId() {
        return this.secUserId;
    }
    public final String secUserId;
    /**
     * 用户SessionId
     */
    public final String getSessionId() {
        return this.sessionId;
    }
    public final String sessionId;
    /**
     * 宿主是否登录
     */
    public final boolean isLogin() {
        return this.login;
    }
    public final boolean login;


    /**
     * Arguments are stored exactly as given, with no checks, so any of the three strings can be
     * null if the caller passes null.
     */
    public HostAppUserInfo(String userId, String secUserId, String sessionId, boolean login) {
        this.userId = userId;
        this.secUserId = secUserId;
        this.sessionId = sessionId;
        this.login = login;
    }
}
