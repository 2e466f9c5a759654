/*
 * Answers the IM core's ImContext questions from the host app. App id, channel, version and name
 * come from AppContextManager, device and install ids from AppLog, the user from ImUserUtils and
 * the token from TokenStore. No field holds a value, so a new login or locale shows up on the next
 * call. The package name and isValid both go through getContext, so both report a missing
 * application context.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import android.content.Context;

import com.bytedance.ies.im.core.api.bridge.ImContext;
import com.bytedance.ies.im.core.utils.TokenStore;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.util.Locale;

/**
 * The host's runtime for the IM core: app, device and signed-in user, read on each call.
 */
public final class RuntimeDepend implements ImContext {
    /**
     * One shared object is enough because the class keeps no state of its own.
     */
    public static final RuntimeDepend instance = new RuntimeDepend();

    @Override
    public Context getContext() {
        return AppContextManager.getApplicationContext();
    }

    @Override
    public int getAppId() {
        return AppContextManager.getAppId();
    }

    @Override
    public String getUserId() {
        return ImUserUtils.getCurrentUid();
    }

    @Override
    public String getToken() {
        return TokenStore.INSTANCE.getToken();
    }

    @Override
    public String getChannel() {
        return AppContextManager.getChannel();
    }

    @Override
    public int getAppVersion() {
        // A cast narrows the version code to int; if the code is wider, only its low 32 bits are
        // kept.
        return (int) AppContextManager.getVersionCode();
    }

    @Override
    public String getDeviceId() {
        return AppLog.getServerDeviceId();
    }

    @Override
    public String getInstallId() {
        return AppLog.getInstallId();
    }

    @Override
    public String getAppName() {
        return AppContextManager.getAppName();
    }

    @Override
    public String getLanguage() {
        // This reads the default locale at the moment of the call. For example, a default of en_US
        // gives "en" here and "US" from getRegion.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getPackageName() {
        Context context = getContext();
        // Returns null instead of failing while no application context is set.
        return context != null ? context.getPackageName() : null;
    }

    @Override
    public boolean isValid() {
        // Valid only means that an application context exists; whether a user is signed in is
        // reported by isLogin.
        return getContext() != null;
    }

    @Override
    public boolean isDebug() {
        return AppContextManager.isDebug();
    }

    @Override
    public boolean isLogin() {
        return ImUserUtils.isLogin();
    }
}
