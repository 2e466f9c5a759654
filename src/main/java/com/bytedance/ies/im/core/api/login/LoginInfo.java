package com.bytedance.ies.im.core.api.login;

import kotlin.Metadata;

/**
 * 统一登录信息
 */
@Metadata
public final class LoginInfo {

    /**
     * All fields are public and mutable, and they stay null until assigned.
     */
    public String userId;

    public String token;

    public String secUid;
}
