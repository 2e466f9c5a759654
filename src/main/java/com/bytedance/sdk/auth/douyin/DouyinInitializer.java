/*
 * When AuthSdk.init calls attach, initializes EventReporter and registers a DouyinAuthHandler for
 * the stored client key as the AuthStarter.
 */
package com.bytedance.sdk.auth.douyin;

import android.content.Context;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.core.EventReporter;
import com.bytedance.sdk.auth.core.SdkInitializer;
import com.bytedance.sdk.auth.spi.AuthStarter;

public class DouyinInitializer implements SdkInitializer<AuthStarter> {

    public String clientKey;

    public DouyinInitializer(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public void attach(Context context) {
        EventReporter.init();
        // Each attach registers a new handler, replacing any earlier AuthStarter.
        AuthSdk.register(AuthStarter.class, new DouyinAuthHandler(clientKey));
    }
}
