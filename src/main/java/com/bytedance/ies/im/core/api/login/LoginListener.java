/*
 * Callback receiving a LoginEvent together with its accompanying LoginInfo.
 */
package com.bytedance.ies.im.core.api.login;

import kotlin.Metadata;

/**
 * 登录状态监听
 */
@Metadata
public interface LoginListener {

    void onLoginEvent(LoginEvent event, LoginInfo info);
}
