/*
 * When attached, registers a OneClickManager built from the stored config as the PlatformInfo
 * service in AuthSdk; CarrierUtils.clearCache later fetches this instance to reset it.
 */
package com.bytedance.sdk.oneclick;

import android.content.Context;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.core.SdkInitializer;
import com.bytedance.sdk.auth.spi.PlatformInfo;

public class OneClickServiceInitializer implements SdkInitializer<PlatformInfo> {
    public final OneClickConfig config;

    public OneClickServiceInitializer(OneClickConfig config) {
        this.config = config;
    }

    @Override
    public void attach(Context context) {
        AuthSdk.register(PlatformInfo.class, new OneClickManager(context, config));
    }
}
