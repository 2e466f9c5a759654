/*
 * Receives an authorization result: a Bundle on success, an AuthResponse otherwise.
 */
package com.bytedance.sdk.auth.core;

import android.os.Bundle;

public interface AuthCallback {

    /**
     * 授权成功后的返回bundle，包含code等
     */
    void onAuthSuccess(Bundle bundle);

    /**
     * 授权失败后的返回结果
     */
    void onResponse(AuthResponse resp);
}
