/*
 * Plugin interface that names a platform and its SDK version and lets callers add or remove an
 * AuthCallback.
 */
package com.bytedance.sdk.auth.spi;

import com.bytedance.sdk.auth.core.AuthCallback;

public interface PlatformInfo extends AuthPlugin{

    /**
     * 平台标识
     */
    String getPlatformName();

    /**
     * 该平台SDK版本号
     */
    int getVersionCode();

    /**
     * 注册授权回调
     */
    void setCallback(AuthCallback authCallback);

    /**
     * 移除授权回调
     */
    void removeCallback(AuthCallback authCallback);
}
