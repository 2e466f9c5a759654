/*
 * Operations a carrier login provider exposes: its token cache, plus login-token and phone-number
 * requests answered through AuthCallback.
 */
package com.bytedance.sdk.carrier.unicom;

import com.bytedance.sdk.auth.core.AuthCallback;

public interface CarrierAuthApi {
    TokenCache getTokenCache();
    void requestLoginToken(int authType, AuthCallback callback);
    void requestPhoneNumber(String phone, String extra, int timeout, AuthCallback callback);
}
