package com.bytedance.sdk.auth;

import com.bytedance.sdk.account.api.model.ApiError;
import com.bytedance.sdk.auth.core.AuthCallback;

/**
 * Session callback with two error paths: fatal request errors go to onError, and failed logins or
 * authorizations go to onFailure.
 */
public interface LoginCallback extends AuthCallback {
    void onError(ApiError error);
    void onFailure(ApiError error);
}
