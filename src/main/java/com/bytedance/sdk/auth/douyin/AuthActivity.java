/*
 * Checks that an AuthStarter is registered, then passes its intent and itself to the object
 * returned by com.bytedance.sdk.open.douyin.a_2.a. Responses arriving through its a callbacks are
 * forwarded to AuthResultDispatcher before the activity finishes.
 */
package com.bytedance.sdk.auth.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.core.EventReporter;
import com.bytedance.sdk.auth.spi.AuthStarter;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class AuthActivity extends Activity implements com.bytedance.sdk.open.aweme.a.a.a_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthStarter authStarter = AuthSdk.get(AuthStarter.class);
        // Without a registered AuthStarter, a failure event is reported and the activity closes
        // without dispatching, leaving any pending callback in place.
        if (authStarter == null) {
            EventReporter.report("aweme", 0, "not init", "not init", false, null);
            finish();
            return;
        }
        com.bytedance.sdk.open.douyin.a.a_2 douyinApi = com.bytedance.sdk.open.douyin.a_2.a(this);
        douyinApi.a(getIntent(), this);
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.a.b.a_2 req) {
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.a.b.b_2 resp) {
        // Other response types finish without dispatching.
        if (resp instanceof Authorization.Response) {
            Authorization.Response response = (Authorization.Response) resp;
            AuthResultDispatcher.dispatchResponse(response);
        }
        finish();
    }


    @Override
    public void a(Intent intent) {
        // Dispatches null, which AuthResultDispatcher reports as a "response null" error.
        AuthResultDispatcher.dispatchResponse(null);
        finish();
    }

}
