// Stand-in for the maker's account SDK module that registers the partner-app authorization. The
// partner app cannot be reached here, so the registered starter answers every authorization with
// a failure (code -1) and reports that it did not start.
package com.bytedance.sdk.account.auth.provider;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthParams;
import com.bytedance.sdk.auth.core.AuthResponse;
import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.core.SdkInitializer;
import com.bytedance.sdk.auth.spi.AuthStarter;

public class AuthProviderInitializer implements SdkInitializer<AuthStarter> {
    @Override
    public void attach(Context context) {
        AuthSdk.register(AuthStarter.class, new AuthStarter() {
            @Override
            public boolean startAuth(Activity activity, AuthParams authParams, AuthCallback authCallback) {
                authCallback.onResponse(new AuthResponse(-1, null));
                return false;
            }
        });
    }
}
