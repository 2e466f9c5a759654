/*
 * AuthStarter that builds a b_2 from a client key at construction and passes it to a_2.a. For each
 * startAuth it obtains an object from a_2.a(activity) and hands it, with the params and callback,
 * to AuthResultDispatcher.startDouyinAuth.
 */
package com.bytedance.sdk.auth.douyin;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthParams;
import com.bytedance.sdk.auth.spi.AuthStarter;

public class DouyinAuthHandler implements AuthStarter {

    private com.bytedance.sdk.open.douyin.a.a_2 getDouyinApi(Activity activity) {
        com.bytedance.sdk.open.douyin.a.a_2 authApi = null;
        if (activity != null) {
            authApi = com.bytedance.sdk.open.douyin.a_2.a(activity);
        }
        return authApi;
    }

    public DouyinAuthHandler(String clientKey) {
        // A null or empty client key skips this step entirely.
        if (!TextUtils.isEmpty(clientKey)) {
            com.bytedance.sdk.open.douyin.b_2 douyinConfig = new com.bytedance.sdk.open.douyin.b_2(clientKey);
            com.bytedance.sdk.open.douyin.a_2.a(douyinConfig);
        }
    }

    @Override
    public boolean startAuth(Activity activity, AuthParams authParams,
                             final AuthCallback authCallback) {
        try {
            com.bytedance.sdk.open.douyin.a.a_2 authApi = getDouyinApi(activity);
            // A null activity or a thrown exception gives false without touching the pending
            // callback.
            if (authApi != null) {
                return AuthResultDispatcher.startDouyinAuth(authApi, authParams, authCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
