// Stand-in for the maker's account SDK: what the SDK asks of its host app. The app hands its
// implementation to AccountSdk.setDependency.
package com.ss.android;

import android.content.Context;

import com.bytedance.sdk.passport.RequestExecutor;
import com.bytedance.sdk.passport.monitor.Monitor;
import com.ss.android.account.guard.LoginGuard;
import com.ss.android.account.verify.VerifyService;

public abstract class AccountConfig {
    public abstract boolean isDebug();

    /** The passport host. */
    public abstract String getConfigValue();

    public abstract LoginGuard getLoginGuard();

    public abstract Monitor getMonitor();

    public abstract RequestExecutor getRequestExecutor();

    public abstract VerifyService getVerifyService();

    public abstract Context getContext();

    public abstract boolean isExtraFeatureEnabled();

    public abstract boolean isBaseFeatureEnabled();
}
