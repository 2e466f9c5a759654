/*
 * Supplies the fixed values that the base check helper asks for: the package name
 * com.ss.android.ugc.aweme, a signature string, and an auth request API value of 1.
 */
package com.bytedance.sdk.open.handler;

import android.content.Context;

import com.bytedance.sdk.open.aweme.base.BaseCheckHelperImpl;

public class AwemeCheckHelper extends BaseCheckHelperImpl {
    public AwemeCheckHelper(Context context) {
        super(context);
    }

    @Override
    public int getAuthRequestApi() {
        return 1;
    }

    @Override
    public String getPackageName() {
        return "com.ss.android.ugc.aweme";
    }

    @Override
    public String getSignature() {
        return "aea615ab910015038f73c47e45d21466";
    }
}
