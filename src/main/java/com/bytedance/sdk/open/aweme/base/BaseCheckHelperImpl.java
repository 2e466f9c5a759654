package com.bytedance.sdk.open.aweme.base;

import android.content.Context;

/**
 * Describes one partner app the open SDK talks to: its package, the signature it must carry and
 * the auth request API level it takes.
 */
public abstract class BaseCheckHelperImpl {
    public final Context context;

    public BaseCheckHelperImpl(Context context) {
        this.context = context;
    }

    public abstract int getAuthRequestApi();

    public abstract String getPackageName();

    public abstract String getSignature();
}
