/*
 * Shared base for login sessions. It holds the API client, app id and key, login type, and extra
 * request params. A static table maps provider names to handler factories. The table is filled
 * once when the class loads, so every session reads the same entries. toErrorResult turns a failed
 * or cancelled authorization response into an ApiError.
 */
package com.bytedance.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.ApiClient;
import com.bytedance.sdk.account.api.model.ApiError;
import com.bytedance.sdk.account.impl.ClientProvider;
import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthBase implements AuthCallback {
    /**
     * Static and mutable: an entry added here is seen by every session in the process.
     */
    public static Map<String, LoginHandler.LoginHandlerFactory> providers = new HashMap<>();
    public ApiClient client = ClientProvider.create();
    public String appId, appKey;
    public int loginType;
    public Map<String, String> params;

    static {
        providers.put("google", new IdTokenHandler.IdTokenHandlerFactory());
        providers.put("facebook", new AccessTokenHandler.AccessTokenHandlerFactory());
        providers.put("twitter", new AuthTokenHandler.AuthTokenFactory());
        providers.put("line", new SimpleTokenHandler.SimpleTokenHandlerFactory());
        providers.put("kakaotalk", new ExpiringTokenHandler.ExpiringTokenHandlerFactory());
        providers.put("vk", new UserInfoHandler.UserInfoFactory());
        providers.put("tiktok", new CodeStateHandler.CodeStateHandlerFactory());
    }

    public AuthBase(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        // loginType 0 makes IdTokenHandler read the profile layout unless a subclass changes it.
        loginType = 0;
    }

    public ApiError toErrorResult(AuthResponse response) {
        ApiError error = new ApiError(false, 10047);
        // A cancelled response maps to -1001 and any other to -1004, and subCode starts equal to
        // code. For example, cancelled with errorCode "7" gives code -1001 and subCode 7.
        error.code = response.cancelled ? -1001 : -1004;
        error.subCode = error.code;
        try {
            // A non-numeric errorCode makes parseInt throw, which is caught and printed, so
            // subCode stays equal to code.
            if (!TextUtils.isEmpty(response.errorCode)) {
                error.subCode = Integer.parseInt(response.errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to authCode as the message when errorMsg is null or empty.
        error.message = TextUtils.isEmpty(response.errorMsg) ? response.authCode : response.errorMsg;
        return error;
    }
}
