/*
 * Listener that joins the JSON auth callbacks with notices for the raw authorization response and
 * the API login result.
 */
package com.bytedance.sdk.auth;

import com.bytedance.sdk.account.api.response.ApiResponse;
import com.bytedance.sdk.auth.core.AuthResponse;
import com.bytedance.sdk.auth.core.JsonAuthCallback;

public interface LoginListener extends JsonAuthCallback {
    void onAuthResult(AuthResponse response);
    void onResponse(ApiResponse result);
}
