package com.bytedance.sdk.auth.spi;

import android.app.Activity;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthParams;

/**
 * 授权开始
 */
public interface AuthStarter extends AuthPlugin {

    /**
     * 开始授权
     *
     * @param activity activity
     * @param authParams 授权参数
     * @param authCallback 授权回调
     */
    boolean startAuth(Activity activity, AuthParams authParams, AuthCallback authCallback);
}
