/*
 * AuthSdk.init calls attach once per initializer with its Context.
 */
package com.bytedance.sdk.auth.core;

import android.content.Context;

import com.bytedance.sdk.auth.spi.AuthPlugin;

public interface SdkInitializer<T extends AuthPlugin> {

    void attach(Context context);
}
